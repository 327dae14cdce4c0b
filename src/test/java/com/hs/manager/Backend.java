package com.hs.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.activity.LoginActivity;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.hs.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

/** Test helpers: the stub backend, waiting for the main looper, and a stored login. */
public final class Backend {

	/** The seeded agent (stubs/backend/data/accounts.json). */
	public static final String USER = "13800000001";
	public static final String PASSWORD = "123456";

	/** The application of the test that last called start: each test has its own. */
	private static Application app;

	private Backend() {
	}

	/** Starts the stub backend; the first call of a test also gives it a new EventBus (see freshBus). */
	public static void start() {
		// The static app still holds the previous test's Application. A different instance means a
		// new test, so it gets a new bus once.
		if (app != RuntimeEnvironment.getApplication()) {
			app = RuntimeEnvironment.getApplication();
			freshBus();
		}
		try {
			StubServer.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Robolectric keeps static fields from test to test, so the screens that earlier tests left
	 * open would still be on EventBus, taking a photo's "takePhoto" or reloading on another
	 * screen's event; a new app starts with a new bus.
	 */
	private static void freshBus() {
		try {
			// This relies on EventBus's private field name. If it changes, getDeclaredField throws
			// and every start fails. With the field null, EventBus.getDefault creates a new bus.
			Field bus = EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets the network answer: runs the main looper until the condition holds (at most ten seconds). */
	public static boolean until(BooleanSupplier condition) {
		// 200 rounds of 50 ms give the ten-second limit. The condition is checked first, so a
		// condition that already holds returns without running the looper.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// Network callbacks are posted to the main looper, and they run only when it is idled
			// here.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	/** Logs the seeded agent in through LoginActivity.login, which keeps the account. */
	public static LoginMsgBean login() {
		start();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		activity.login(USER, PASSWORD);
		SharedPreferencesDAO dao = SharedPreferencesDAO.getInstance(activity);
		// If the login never completes, this times out and login returns null.
		until(() -> dao.getObject(Constants.OUTSIDEPERSONID) != null);
		return (LoginMsgBean) dao.getObject(Constants.OUTSIDEPERSONID);
	}

	/** Every request of the screens has answered: each one's progress dialog is closed (a late answer would close it in a later test). */
	public static boolean answered() {
		// This covers every dialog shown so far in the current test, not only those of the last
		// screen.
		return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
	}

	/** Posts a form (name, value, ...) straight to the backend and gives the reply body, to read the server's state back. */
	public static byte[] call(String url, String... nameValues) {
		try {
			StringBuilder form = new StringBuilder();
			// Names and values go in pairs, and an odd trailing name is dropped. For example,
			// ("a", "1", "b") sends "a=1".
			for (int i = 0; i + 1 < nameValues.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(URLEncoder.encode(nameValues[i], "UTF-8")).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The form is written before getInputStream, which sends the request and waits for the
			// reply.
			c.getOutputStream().write(form.toString().getBytes("UTF-8"));
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** {@link #call} as UTF-8 text. */
	public static String post(String url, String... nameValues) {
		return new String(call(url, nameValues), java.nio.charset.StandardCharsets.UTF_8);
	}
}
