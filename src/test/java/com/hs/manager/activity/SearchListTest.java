/*
 * Checks that a keyword search lists the matching buildings with their prices. rows renders every
 * adapter position into a new row view and reads its area text.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

	static List<String> rows(ListView lv) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a new row, so the text read belongs to
			// this position alone, whether or not it is on screen.
			View row = lv.getAdapter().getView(i, null, lv);
			out.add(((TextView) row.findViewById(R.id.item_tv_area)).getText().toString());
		}
		return out;
	}

	@Test
	public void aKeywordListsItsBuildings() {
		Backend.login();
		SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
		ListView lv = (ListView) search.findViewById(R.id.lv_hourse);
		((EditText) search.findViewById(R.id.et_search_msg)).setText(" 花园 ");
		// The search runs when the back-search icon is tapped.
		search.findViewById(R.id.iv_back_search).performClick();
		Backend.until(() -> lv.getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("阳光花园\t12000元/平", "翠湖花园\t13500元/平", "金桂花园\t11800元/平"), rows(lv));
	}
}
