/*
 * Opens AboutActivity with no extras and checks its header title and the URL its WebView loaded,
 * read through the WebView's shadow.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void withNoExtrasTheAboutPageIsLoaded() {
		Backend.start();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.header_middle)).getText().toString());
		// getLastLoadedUrl gives the URL of the WebView's last load call, so it must equal
		// HttpApi.ABOUT exactly.
		assertEquals(HttpApi.ABOUT, shadowOf((WebView) about.findViewById(R.id.aboutWebView)).getLastLoadedUrl());
	}
}
