/*
 * Tests the client tab of HomeActivity: paging with pull up and pull down, how each row shows the
 * phone, where tapping a row leads, and how ClientInfoAdapter clears a reused row. openClientTab
 * logs in, opens home, finds the client fragment, the list and the empty-notice view, then waits
 * for the first rows. rows unwraps the header adapter that the pull-to-refresh list adds, so
 * positions count data rows only.
 */
package com.hs.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.activity.AddUserActivity;
import com.hs.manager.activity.ClientInfoActivity;
import com.hs.manager.activity.HomeActivity;
import com.hs.manager.adapter.ClientInfoAdapter;
import com.hs.manager.bean.ClientListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ClientListTest {

	private HomeActivity home;
	private ClientFragment fragment;
	private PullToRefreshListView list;
	private TextView notice;

	@Before
	public void openClientTab() {
		Backend.login();
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		fragment = (ClientFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
		list = (PullToRefreshListView) home.findViewById(R.id.layoutClientList);
		notice = (TextView) home.findViewById(R.id.tv_client);
		// Every test starts with at least one row loaded.
		assertTrue(Backend.until(() -> rows().getCount() > 0));
	}

	@Test
	public void pagesAddUpUntilAnEmptyPageAndPullDownStartsOver() {
		assertEquals(10, rows().getCount());
		String first = id(0);
		Set<String> seen = ids();
		// 上拉把下一页接在后面，直到空页：已显示的行都留着
		for (int pulls = 0, before = 0; before != rows().getCount(); pulls++) {
			assertTrue(pulls < 5);
			before = rows().getCount();
			fragment.onPullUpToRefresh(list);
			assertTrue(Backend.until(Backend::answered));
			assertEquals(first, id(0));
			for (int i = before; i < rows().getCount(); i++) {
				// Set.add returns false for a repeat, so every appended id must be new.
				assertTrue(seen.add(id(i)));
			}
		}
		assertEquals(seen.size(), rows().getCount());
		assertEquals(View.GONE, notice.getVisibility());
		fragment.onPullDownToRefresh(list);
		// Pulling down reloads the first page alone, dropping the appended rows, so the count
		// returns to ten.
		assertTrue(Backend.until(() -> rows().getCount() == 10));
		assertEquals(first, id(0));
		assertEquals(View.GONE, notice.getVisibility());
	}

	@Test
	public void aReportedRowShowsTheMobileAndOpensClientInfoOthersAreMaskedAndOpenTheDetail() {
		ListView lv = list.getRefreshableView();
		for (int i = 0; i < rows().getCount(); i++) {
			ClientListBean c = (ClientListBean) rows().getItem(i);
			View row = rows().getView(i, null, lv);
			String mobile = c.getMobile();
			boolean reported = "报备提交".equals(c.getStatus());
			// Rows not in the reported status show the first three and last four digits with four
			// stars between, e.g. 13900001000 shows as 139****1000.
			assertEquals(reported ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7),
					((TextView) row.findViewById(R.id.tv_item_phone)).getText().toString());
			row.performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals((reported ? ClientInfoActivity.class : AddUserActivity.class).getName(), next.getComponent().getClassName());
			assertEquals(c.getId(), next.getStringExtra("ClientId"));
			// Reported rows open ClientInfoActivity with no userDetail extra; the others open
			// AddUserActivity with userDetail set to "userDetail". Both carry the row's id as
			// ClientId.
			assertEquals(reported ? null : "userDetail", next.getStringExtra("userDetail"));
		}
	}

	@Test
	public void aReusedRowDropsThePreviousNumberWhenTheMobileIsNotElevenCharacters() {
		List<ClientListBean> two = new Gson().fromJson("[{\"xm\":\"甲\",\"mobile\":\"13900001000\",\"status\":\"已到访\"},"
				+ "{\"xm\":\"乙\",\"mobile\":\"5551234\",\"status\":\"已到访\"}]", new TypeToken<List<ClientListBean>>() {
		}.getType());
		ClientInfoAdapter<ClientListBean> adapter = new ClientInfoAdapter<ClientListBean>(home, two);
		View row = adapter.getView(0, null, null);
		assertEquals("139****1000", ((TextView) row.findViewById(R.id.tv_item_phone)).getText().toString());
		// The second mobile has seven characters, so it gets no mask, and the reused row must not
		// keep the first row's masked number.
		adapter.getView(1, row, null);
		assertEquals("", ((TextView) row.findViewById(R.id.tv_item_phone)).getText().toString());
	}

	private ListAdapter rows() {
		ListAdapter a = list.getRefreshableView().getAdapter();
		// PullToRefreshListView wraps the adapter in a HeaderViewListAdapter; counts and items are
		// taken from the wrapped one.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	private String id(int i) {
		// A position past the end gives "", so a check on a shorter list fails on the value
		// instead of throwing.
		return rows().getCount() > i ? ((ClientListBean) rows().getItem(i)).getId() : "";
	}

	private Set<String> ids() {
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < rows().getCount(); i++) {
			ids.add(id(i));
		}
		return ids;
	}
}
