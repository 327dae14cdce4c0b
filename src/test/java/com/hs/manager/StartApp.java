/*
 * The launcher activity is found only through the package manager's launch intent and loaded by
 * class name, so the run follows the manifest. A toast is taken as the sign that the first network
 * answer has been handled. The view tree is then given a fixed 480 by 800 size, its visible texts
 * are printed depth first, and the same tree is drawn into a bitmap of that size.
 */
package com.hs.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Starts the stub backend, launches the manifest's launcher
 * activity under Robolectric, lets the network answer, prints the screen's texts and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Backend.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.hs.manager");
		Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The result of until is not checked, so the screen is printed even if no toast appears
		// within ten seconds.
		Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("screen " + activity.getClass().getSimpleName() + ":");
		print(root);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream needs the target directory to exist and throws otherwise.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped together with all its children, so hidden texts
		// are not printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
