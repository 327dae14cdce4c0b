/*
 * Tests the search-by-phone-or-name screen: the status labels loaded into a grid, and a keyword
 * search. Before each test it logs in and builds the screen. Results appear in lv_hourse, which
 * the tests wait to become visible before reading its adapter. Both tests check that every listed
 * row matches the chosen status or name.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.bean.ClientListBean;
import com.hs.manager.bean.LableSearchBean;
import com.hs.manager.view.MaxGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientSearchTest {

	private SearchForPhoneNameActivity search;
	private ListView results;

	@Before
	public void openSearch() {
		Backend.login();
		search = Robolectric.buildActivity(SearchForPhoneNameActivity.class).setup().get();
		results = (ListView) search.findViewById(R.id.lv_hourse);
	}

	@Test
	public void aStatusLabelShowsItsCountAndListsOnlyClientsOfThatStatus() {
		MaxGridView grid = (MaxGridView) search.findViewById(R.id.gv_state_search);
		// The label grid has no adapter until the labels have loaded.
		assertTrue(Backend.until(() -> grid.getAdapter() != null));
		int pos = 0;
		// Scans for the "已到访" label; if there is none, getItem runs past the adapter's range and
		// the test fails there.
		while (!"已到访".equals(((LableSearchBean.Status) grid.getAdapter().getItem(pos)).getStatus())) {
			pos++;
		}
		// The label view is built from the adapter to read its count text and to pass as the
		// clicked view.
		View label = grid.getAdapter().getView(pos, null, grid);
		String count = ((TextView) label.findViewById(R.id.tvLeftIcon)).getText().toString();
		grid.performItemClick(label, pos, pos);
		assertTrue(Backend.until(() -> results.getVisibility() == View.VISIBLE));
		ListAdapter rows = results.getAdapter();
		// The label's count must equal the number of rows, so a label showing "3" needs exactly 3
		// rows.
		assertEquals(Integer.parseInt(count), rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			assertEquals("已到访", ((ClientListBean) rows.getItem(i)).getStatus());
		}
	}

	@Test
	public void aBlankKeywordSendsNothingAndAKeywordListsTheMatchingClients() {
		EditText keyword = (EditText) search.findViewById(R.id.et_search_msg);
		PullToRefreshScrollView labels = (PullToRefreshScrollView) search.findViewById(R.id.pull_scrollview);
		// A keyword of spaces only is treated as blank: nothing is sent, and the label area keeps
		// pull-to-refresh on.
		keyword.setText("  ");
		search.findViewById(R.id.iv_back_search).performClick();
		assertTrue(labels.isPullToRefreshEnabled());
		keyword.setText("张伟");
		search.findViewById(R.id.iv_back_search).performClick();
		assertTrue(Backend.until(() -> results.getVisibility() == View.VISIBLE));
		ListAdapter rows = results.getAdapter();
		// At least two rows are required, so the keyword must find more than one client with that
		// name.
		assertTrue(rows.getCount() >= 2);
		for (int i = 0; i < rows.getCount(); i++) {
			assertEquals("张伟", ((ClientListBean) rows.getItem(i)).getXm());
		}
	}
}
