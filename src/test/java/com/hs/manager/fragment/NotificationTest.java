/*
 * Drives the notification tab in Robolectric, much as InformationTest drives the news tab. open()
 * logs in, attaches a new NotifitionFragment to a bare activity and waits through Backend.until
 * for rows. It also stores the fragment in a field that list(), rows() and click() all read, so
 * each test must call open() first. One test expects a report notification to open
 * ClientInfoActivity with the client's id and mobile, and another notification to open
 * AddUserActivity. The other expects pulling up to take the list from 7 rows to 9, then expects an
 * empty further page to leave 9 rows with the empty notice hidden.
 */
package com.hs.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.activity.AddUserActivity;
import com.hs.manager.activity.ClientInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	/**
	 * Null until open() runs; the helpers below dereference it.
	 */
	private NotifitionFragment fragment;

	/** The notification tab after logging in, with its first page loaded. */
	private void open() {
		Backend.login();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		fragment = new NotifitionFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		Backend.until(() -> rows() > 0);
	}

	private PullToRefreshListView list() {
		return (PullToRefreshListView) fragment.getView().findViewById(R.id.pulltorefresh_notification);
	}

	private int rows() {
		ListView lv = list().getRefreshableView();
		// The header and footer views are taken off the adapter's count, so position 1 is the
		// first notification.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** Clicks the notification at the list position (1 is the first) and gives the intent it starts. */
	private Intent click(int position) {
		ListView lv = list().getRefreshableView();
		// getView with no view to reuse builds a fresh row, and the click goes to its
		// rl_notifition view rather than through the list's item click.
		lv.getAdapter().getView(position, null, lv).findViewById(R.id.rl_notifition).performClick();
		// Takes and removes the activity started by that click.
		return shadowOf(fragment.getActivity()).getNextStartedActivity();
	}

	@Test
	public void aReportOpensTheClientAndAnyOtherOpensTheNotification() {
		open();
		// 1：报备提交，客户101
		Intent report = click(1);
		assertEquals(ClientInfoActivity.class.getName(), report.getComponent().getClassName());
		assertEquals("101", report.getStringExtra("ClientId"));
		assertEquals("13900001000", report.getStringExtra("mobile"));
		// 2：已到访，通知2
		Intent visit = click(2);
		assertEquals(AddUserActivity.class.getName(), visit.getComponent().getClassName());
		assertEquals("notifition", visit.getStringExtra("userDetail"));
		assertEquals("2", visit.getStringExtra("ClientId"));
	}

	@Test
	public void pullingUpAddsTheNextPageAndAnEmptyPageKeepsTheList() {
		open();
		// 经纪人7的客户有9条通知：第0页7条，第1页2条，第2页为空
		assertEquals(7, rows());
		View notice = fragment.getView().findViewById(R.id.tv_notifity);
		assertEquals(View.GONE, notice.getVisibility());
		fragment.onPullUpToRefresh(list());
		// assertTrue fails the test if Backend.until gives false, which happens when 9 rows are
		// not seen.
		assertTrue(Backend.until(() -> rows() == 9));
		fragment.onPullUpToRefresh(list());
		// The third page is empty, so no row count can signal it; the test waits on
		// Backend::answered and then checks that the count stayed at 9.
		assertTrue(Backend.until(Backend::answered));
		assertEquals(9, rows());
		// An empty page after data rows must not bring up the empty-list notice.
		assertEquals(View.GONE, notice.getVisibility());
	}
}
