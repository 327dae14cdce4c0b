/*
 * Drives the news tab in Robolectric, against whatever Backend.login sets up. open() logs in,
 * attaches a new InformationFragment to a bare FragmentActivity, and hands Backend.until a check
 * that the list has article rows. rows() and list() read that pull-to-refresh list, and
 * articleIntent() clicks one row and returns the intent it starts. The tests expect a pull-up to
 * grow the list from 10 rows to 13, with fixed first and last titles. They also expect an article
 * screen to load the row's URL and show its title and time, and to show the related-buildings
 * layout for row 1 but not for row 3.
 */
package com.hs.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.activity.InfomationActivity;
import com.hs.manager.bean.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	/** The news tab after logging in, with its first page loaded. */
	static InformationFragment open() {
		Backend.login();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		InformationFragment fragment = new InformationFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// commit() only schedules the transaction, so it is run here; otherwise fragment.getView()
		// would still be null when rows() reads the list.
		host.getSupportFragmentManager().executePendingTransactions();
		Backend.until(() -> rows(fragment) > 0);
		return fragment;
	}

	static int rows(InformationFragment fragment) {
		ListView lv = list(fragment).getRefreshableView();
		// The adapter's count includes the list's header and footer views, so they are taken off
		// to leave article rows only. Because of the header, adapter position 1 is the first
		// article.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	static PullToRefreshListView list(InformationFragment fragment) {
		return (PullToRefreshListView) fragment.getView().findViewById(R.id.lvZiXun);
	}

	/** Clicks the news row at the list position (1 is the first article) and gives the intent it starts. */
	public static Intent articleIntent(int position) {
		InformationFragment fragment = open();
		ListView lv = list(fragment).getRefreshableView();
		// The position is passed again as the item id; the click is expected to start
		// InfomationActivity.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		// getNextStartedActivity removes the intent it returns, so a later call sees only
		// activities started after this one.
		Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals(InfomationActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void pullUpAppendsTheSecondPage() {
		InformationFragment fragment = open();
		assertEquals(10, rows(fragment));
		fragment.onPullUpToRefresh(list(fragment));
		// The condition only waits for growth past 10; the next line then pins the appended page
		// to exactly 3 rows.
		Backend.until(() -> rows(fragment) > 10);
		assertEquals(13, rows(fragment));
		ListView lv = list(fragment).getRefreshableView();
		View first = lv.getAdapter().getView(1, null, lv);
		// Position 13 is the 13th article (position 0 is the header), which is the last of the 10
		// + 3 loaded.
		View last = lv.getAdapter().getView(13, null, lv);
		assertEquals("城东新盘阳光花园二期开盘，首付低至两成", ((TextView) first.findViewById(R.id.tvNewsTitle)).getText().toString());
		assertEquals("端午节售楼处营业时间调整", ((TextView) last.findViewById(R.id.tvNewsTitle)).getText().toString());
	}

	@Test
	public void rowOpensTheArticleAndTheRelatedRowFollowsXglp() throws Exception {
		Intent intent = articleIntent(1);
		NewsBean nb = (NewsBean) intent.getSerializableExtra("nb");
		InfomationActivity article = Robolectric.buildActivity(InfomationActivity.class, intent).setup().get();
		assertEquals(nb.getUrl(), shadowOf((WebView) article.findViewById(R.id.wbInfomationInfo)).getLastLoadedUrl());
		try (InputStream page = new URL(nb.getUrl()).openStream()) {
			// A Scanner split on \A (start of input) yields the whole stream as one token, so this
			// checks that the served page contains the article title.
			assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(nb.getTitle()));
		}
		assertEquals(nb.getTitle(), ((TextView) article.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2016-06-20 09:00", ((TextView) article.findViewById(R.id.tvTime)).getText().toString());
		assertEquals(View.VISIBLE, article.findViewById(R.id.layoutAboutLouPan).getVisibility());

		// A second article screen, built from the third row, is expected to hide the
		// related-buildings layout.
		InfomationActivity plain = Robolectric.buildActivity(InfomationActivity.class, articleIntent(3)).setup().get();
		assertEquals(View.GONE, plain.findViewById(R.id.layoutAboutLouPan).getVisibility());
	}
}
