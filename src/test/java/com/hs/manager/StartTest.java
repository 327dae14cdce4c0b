/*
 * Launches LoginActivity with the package's launch intent against the stub backend and waits for
 * the licence check's refusal toast. It then checks that the login button has no click listener,
 * so tapping it starts no screen.
 */
package com.hs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.hs.manager.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsAndTheLicenceCheckRefuses() {
		Backend.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.hs.manager");
		LoginActivity activity = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		// until returns false after ten seconds without that toast; the assertion below then
		// reports whichever toast did appear.
		Backend.until(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		ImageView login = (ImageView) activity.findViewById(R.id.imgLogin);
		assertFalse(login.hasOnClickListeners());
		login.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
