/*
 * Checks that the settings rows start the password and agreement screens. It also checks that the
 * online service row opens a list of the four seeded areas, and that the list's back button closes
 * it.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void itsRowsOpenTheirScreensAndOnlineServiceListsTheAreas() {
		Backend.login();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.rl_setting_psw).performClick();
		// Only the started intent is checked; the password screen itself is never built.
		assertEquals(UpdatePassWordActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		setting.findViewById(R.id.rl_user_agree).performClick();
		Intent agreement = shadowOf(setting).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), agreement.getComponent().getClassName());
		// The agreement intent carries an extra whose key and value are both "useragree".
		assertEquals("useragree", agreement.getStringExtra("useragree"));

		setting.findViewById(R.id.service_area).performClick();
		OnLineServiceActivity online = Robolectric.buildActivity(OnLineServiceActivity.class,
				shadowOf(setting).getNextStartedActivity()).setup().get();
		ListView areas = (ListView) online.findViewById(R.id.lvOnLineListView);
		assertTrue(Backend.until(() -> areas.getAdapter() != null));
		// 种子数据的区域：城东、城西、城南、城北
		assertEquals(4, areas.getAdapter().getCount());
		// The first area's row is built fresh from the adapter and its name field read, without
		// relying on layout.
		TextView first = (TextView) areas.getAdapter().getView(0, null, areas).findViewById(R.id.tvQuYuName);
		assertEquals("城东", first.getText().toString());
		online.findViewById(R.id.header_left).performClick();
		assertTrue(online.isFinishing());
	}
}
