/*
 * Logs in, opens HomeActivity and switches to the mine tab through the rb_mine button. It checks
 * that the tab shows the logged-in phone number (Backend.USER) and the account's wwlx. Then it
 * clicks four rows in turn and checks which activity each one starts.
 */
package com.hs.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.activity.AboutActivity;
import com.hs.manager.activity.AccountManagerActivity;
import com.hs.manager.activity.CommissionManagerActivity;
import com.hs.manager.activity.HomeActivity;
import com.hs.manager.activity.SettingActivity;
import com.hs.manager.bean.LoginMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

	@Test
	public void showsTheStoredAccountAndItsRowsOpenTheirScreens() {
		LoginMsgBean account = Backend.login();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.rb_mine).performClick();
		// Runs what the tab click posted to the main looper, so the mine tab's views exist before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Backend.USER, ((TextView) home.findViewById(R.id.tvMobilePhone)).getText().toString());
		assertEquals(account.getWwlx(), ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());

		// rows[i] pairs with screens[i], so both arrays must keep the same length and order.
		int[] rows = {R.id.layoutAccount, R.id.rl_commission, R.id.layoutSetting, R.id.layoutAbout};
		Class<?>[] screens = {AccountManagerActivity.class, CommissionManagerActivity.class, SettingActivity.class, AboutActivity.class};
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			// Each getNextStartedActivity call removes the intent it returns, so each pass sees
			// only the intent from its own click.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
