/*
 * Opens the building detail screen with the extras a building's picture passes. It checks the
 * filled text fields, the logo picture pager, and that sections with no content are hidden. It
 * also checks that the report row starts the add-customer screen.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HourseDetailTest {

	/**
	 * Reads a TextView's text as a String.
	 */
	static String text(HourseDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void detailFillsAndHidesTheEmptySections() {
		Backend.login();
		// the extras a building's picture gives (HousesItemAdapter)
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HourseDetailActivity.class).putExtra("lpid", "2").putExtra("lpmc", "滨江一号");
		HourseDetailActivity detail = Robolectric.buildActivity(HourseDetailActivity.class, intent).setup().get();
		// Waits until the detail name is filled, the sign that the building's data has arrived.
		Backend.until(() -> !text(detail, R.id.tv_detail_name).isEmpty());

		// The header and the detail name both show the building's name.
		assertEquals("滨江一号", text(detail, R.id.header_middle));
		assertEquals("滨江一号", text(detail, R.id.tv_detail_name));
		assertEquals("26000元/平", text(detail, R.id.tv_detail_area));
		assertEquals("江滨路1号", text(detail, R.id.tv_detail_address));
		assertEquals("地处城西核心，江滨路1号旁，交通便利，配套成熟。", text(detail, R.id.tv_area_introduce_info));
		// The logo pager holds three pictures.
		assertEquals(3, ((ViewPager) detail.findViewById(R.id.vp_detail_logpic)).getAdapter().getCount());
		// 滨江一号 has neither text nor pictures of its product plan, nor other notes
		assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_product).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_product_info).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.vp_detail_product_pic).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_else).getVisibility());
		// Sections that do have content, the area introduction and its pictures, stay visible.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_detail_area_introduce).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.vp_detail_area_pic).getVisibility());

		// relate_LouPan starts AddCustomerActivity.
		detail.findViewById(R.id.relate_LouPan).performClick();
		assertEquals(AddCustomerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
