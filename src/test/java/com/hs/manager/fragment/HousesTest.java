/*
 * Tests the houses tab. The first page shows seven buildings, pull up appends pages until an empty
 * one, and pull down returns to page one. Tapping a picture opens the building detail, and the
 * area, house-type and total-price filters narrow the list. open hosts a HousesFragment in a bare
 * FragmentActivity. rows reads only the rows laid out on screen, which is why the tall screen set
 * by @Config is needed; all reads every building in the adapter. pull scrolls to the end it pulls
 * from, then feeds a synthetic touch drag to the PullToRefreshListView.
 */
package com.hs.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.activity.HourseDetailActivity;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LparrBean;
import com.loopj.android.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tall screen, so that a whole page of seven rows is on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HousesTest {

	/** The houses tab after logging in, with its first page loaded. */
	static HousesFragment open() {
		Backend.login();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		HousesFragment fragment = new HousesFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Running the pending transaction attaches the fragment now, so getView is set when list
		// is called.
		host.getSupportFragmentManager().executePendingTransactions();
		Backend.until(() -> rows(fragment).size() > 0);
		return fragment;
	}

	static PullToRefreshListView list(HousesFragment fragment) {
		return (PullToRefreshListView) fragment.getView().findViewById(R.id.lv_hourse);
	}

	/** The rows on screen: each row's name and price line. */
	static List<String> rows(HousesFragment fragment) {
		ListView lv = list(fragment).getRefreshableView();
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			TextView area = (TextView) lv.getChildAt(i).findViewById(R.id.item_tv_area);
			// Header and footer children have no area text and are skipped.
			if (area != null) {
				out.add(area.getText().toString());
			}
		}
		return out;
	}

	/** The names of all the buildings in the list, on screen or not. */
	static List<String> all(HousesFragment fragment) {
		ListAdapter a = list(fragment).getRefreshableView().getAdapter();
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++) {
			// Only LparrBean items are buildings; other adapter entries are skipped.
			if (a.getItem(i) instanceof LparrBean) {
				out.add(((LparrBean) a.getItem(i)).getLpmc());
			}
		}
		return out;
	}

	/** The row view of the list's nth building, when it is on screen. */
	static View row(HousesFragment fragment, int n) {
		ListView lv = list(fragment).getRefreshableView();
		// Child views exist only for laid-out positions, so n is shifted by the header count and
		// the first visible position; a building that is off screen gives null.
		return lv.getChildAt(lv.getHeaderViewsCount() + n - lv.getFirstVisiblePosition());
	}

	/** Drags the list by dy pixels (down when positive) and lets go, as a finger would, at the end it pulls from. */
	static void pull(HousesFragment fragment, int dy) {
		PullToRefreshListView ptr = list(fragment);
		ListView lv = ptr.getRefreshableView();
		// A pull up (negative dy) must start with the list at its last data row and a pull down
		// with it at the top. Otherwise the drag scrolls the list instead of starting a refresh.
		lv.setSelection(dy < 0 ? lv.getCount() - lv.getFooterViewsCount() - 1 : 0);
		// Idling the main looper lets the new selection lay out before the drag begins.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f;
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Sixty moves, ten milliseconds apart, spread the drag evenly; with dy of -1200 each step
		// moves 20 pixels. The up event at the full offset then releases it.
		for (int i = 1; i <= 60; i++) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 60f, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	static List<String> names(List<String> rows) {
		List<String> out = new ArrayList<String>();
		for (String r : rows) {
			// Each row line is the name, a tab and the price; the part before the tab is the name.
			out.add(r.substring(0, r.indexOf('\t')));
		}
		return out;
	}

	@Test
	public void pullUpAddsTheNextPageAndAPictureOpensTheDetail() {
		HousesFragment fragment = open();
		assertEquals(Arrays.asList("阳光花园\t12000元/平", "滨江一号\t26000元/平", "翠湖花园\t13500元/平", "东方名苑\t15000元/平",
				"西山公馆\t21000元/平", "金桂花园\t11800元/平", "南湖新城\t9800元/平"), rows(fragment));
		assertEquals("佣金：成交总价千分之十", ((TextView) row(fragment, 0).findViewById(R.id.item_tv_brokerage)).getText().toString());

		List<String> first = names(rows(fragment));
		pull(fragment, -1200);
		// 上拉把下一页接在第一页后面
		assertTrue(Backend.until(() -> all(fragment).size() == 14));
		assertEquals(first, all(fragment).subList(0, 7));
		assertEquals(Arrays.asList("北辰中心", "紫荆苑", "锦绣江南", "东湖湾", "御景城", "城南雅居", "东城国际"), all(fragment).subList(7, 14));
		// 北辰中心 has no selling points: a row reused for it shows none
		ListView lv = list(fragment).getRefreshableView();
		// A fresh row is bound to the first building and then rebound to position 7, the way the
		// list reuses a row.
		View reused = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		lv.getAdapter().getView(lv.getHeaderViewsCount() + 7, reused, lv);
		assertEquals("", ((TextView) reused.findViewById(R.id.item_tv_brokerage)).getText().toString());
		lv.setSelection(lv.getCount() - lv.getFooterViewsCount() - 1);
		// Scrolling to the end lets the last buildings be laid out, which row needs below.
		assertTrue(Backend.until(() -> names(rows(fragment)).contains("东城国际")));

		// Building 8 is the second building of the second page; the first page of its picture
		// pager opens the detail with that building's id and name.
		ViewPager pictures = (ViewPager) row(fragment, 8).findViewById(R.id.item_hscrollview);
		pictures.getChildAt(0).findViewById(R.id.item_iv_himage).performClick();
		Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals(HourseDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("9", detail.getStringExtra("lpid"));
		assertEquals("紫荆苑", detail.getStringExtra("lpmc"));

		pull(fragment, -1200);
		// The third page adds two buildings, making sixteen.
		assertTrue(Backend.until(() -> all(fragment).size() == 16));
		// 最后一页之后：空页结束刷新，留着已显示的行，下拉仍回到第一页
		pull(fragment, -1200);
		// The empty fourth page still ends the refresh, and all sixteen rows stay.
		assertTrue(Backend.until(() -> !list(fragment).isRefreshing()));
		assertEquals(Arrays.asList("北岸公寓", "春晓苑"), all(fragment).subList(14, 16));
		assertEquals(16, all(fragment).size());
		pull(fragment, 1200);
		assertTrue(Backend.until(() -> all(fragment).size() == 7 && all(fragment).get(0).equals("阳光花园")));

		// 请求失败也结束刷新
		list(fragment).setRefreshing(false);
		// setRefreshing(false) puts the list into the refreshing state without scrolling; the
		// request to the altered path fails, and that failure must still end the refresh.
		fragment.searchForFloor(new RequestParams(), HttpApi.FLOOR + "x", fragment.LOADING);
		assertTrue(Backend.until(() -> !list(fragment).isRefreshing()));
	}

	@Test
	public void aHouseTypePickedFirstFiltersAndAnEmptyFilterEmptiesTheList() {
		HousesFragment fragment = open();
		// The tap is repeated inside the condition, so it is retried until a popup has been shown.
		Backend.until(() -> {
			fragment.getView().findViewById(R.id.rl_fm_hourse_more).performClick();
			return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
		});
		// 更多：第二列开着户型，直接点二居
		ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.lv_more_msg_popup);
		// Position 2 of the type column is the two-room type, which matches three buildings.
		assertEquals("二居", types.getAdapter().getItem(2));
		types.performItemClick(null, 2, 2);
		List<String> twoRooms = Arrays.asList("翠湖花园", "紫荆苑", "城南雅居");
		Backend.until(() -> names(rows(fragment)).equals(twoRooms));
		assertEquals(twoRooms, names(rows(fragment)));

		fragment.getView().findViewById(R.id.rl_fm_hourse_tolal).performClick();
		ListView totals = (ListView) fragment.popupWindow.getContentView().findViewById(R.id.lv_hourse_popup);
		assertEquals("300万以上", totals.getAdapter().getItem(4));
		// The row view for position 4 is passed along with the position; that range is the highest
		// total price, which matches no building and so empties the list.
		totals.performItemClick(totals.getAdapter().getView(4, null, totals), 4, 4);
		assertTrue(Backend.until(() -> rows(fragment).isEmpty()));
		// The tab label shows the chosen range even though nothing matched.
		assertEquals("300万以上", ((TextView) fragment.getView().findViewById(R.id.tv_hourse_total)).getText().toString());
	}

	@Test
	public void anAreaChoiceListsItsBuildingsAndThePullsStayFiltered() {
		HousesFragment fragment = open();
		View areaTab = fragment.getView().findViewById(R.id.rl_fm_hourse_area);
		// the tab opens once the filter lists have come
		Backend.until(() -> {
			areaTab.performClick();
			// popupWindow stays null until a tap opens one.
			return fragment.popupWindow != null;
		});
		ListView choices = (ListView) fragment.popupWindow.getContentView().findViewById(R.id.lv_hourse_popup);
		ListAdapter options = choices.getAdapter();
		// Position 0 is the no-limit choice, so the areas start at position 1.
		assertEquals("不限", options.getItem(0));
		assertEquals("城东", options.getItem(1));
		choices.performItemClick(options.getView(1, null, choices), 1, 1);

		List<String> east = Arrays.asList("阳光花园", "翠湖花园", "东方名苑", "金桂花园", "紫荆苑", "东湖湾", "御景城");
		Backend.until(() -> names(rows(fragment)).equals(east));
		assertEquals(east, names(rows(fragment)));
		assertEquals("城东", ((TextView) fragment.getView().findViewById(R.id.tv_hourse_area)).getText().toString());

		pull(fragment, -1200);
		// With the area filter on, the next page brings only two buildings, making nine, so pulls
		// keep the filter.
		assertTrue(Backend.until(() -> all(fragment).size() == 9));
		List<String> more = new ArrayList<String>(east);
		more.addAll(Arrays.asList("东城国际", "春晓苑"));
		assertEquals(more, all(fragment));

		pull(fragment, 1200);
		// Pulling down reloads only the first filtered page, dropping the two appended buildings.
		assertTrue(Backend.until(() -> all(fragment).size() == 7));
		assertEquals(east, all(fragment));
	}
}
