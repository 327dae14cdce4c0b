/*
 * Clicks each bottom tab of HomeActivity in turn and checks which fragment sits in frame_layout.
 * It then sends a back key and expects the activity to finish. The tab ids and fragment classes
 * are parallel arrays matched by index, and the last entry returns to the client tab shown at
 * start.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.fragment.ClientFragment;
import com.hs.manager.fragment.HousesFragment;
import com.hs.manager.fragment.InformationFragment;
import com.hs.manager.fragment.MineFragment;
import com.hs.manager.fragment.NotifitionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

	@Test
	public void eachTabShowsItsFragmentAndBackLeaves() {
		Backend.login();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(ClientFragment.class, shown(home));
		int[] tabs = {R.id.rb_houses, R.id.rb_information, R.id.rb_notifition, R.id.rb_mine, R.id.rb_client};
		Class<?>[] fragments = {HousesFragment.class, InformationFragment.class, NotifitionFragment.class, MineFragment.class, ClientFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			home.findViewById(tabs[i]).performClick();
			// Idling the main looper runs the pending fragment transaction before the frame is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(fragments[i], shown(home));
		}
		// A single ACTION_DOWN back key is expected to finish the screen.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	private static Class<?> shown(HomeActivity home) {
		// If the frame held no fragment, findFragmentById would return null and getClass would
		// throw.
		return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getClass();
	}
}
