package com.hs.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.activity.LoginActivity;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.hs.stub.StubServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Test helpers: the stub backend, waiting for the main looper, and a stored login. */
public final class Backend {

	/** The seeded agent (stubs/backend/data/accounts.json). */
	public static final String USER = "13800000001";
	public static final String PASSWORD = "123456";

	private Backend() {
	}

	public static void start() {
		try {
			StubServer.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets the network answer: runs the main looper until the condition holds (at most ten seconds). */
	public static boolean until(BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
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
		until(() -> dao.getObject(Constants.OUTSIDEPERSONID) != null);
		return (LoginMsgBean) dao.getObject(Constants.OUTSIDEPERSONID);
	}
}
