/*
 * Drives the change-password screen and the login screen under Robolectric, then checks the toasts
 * and the stored login replies they leave. change builds a fresh UpdatePassWordActivity for each
 * attempt and returns the latest toast. login clears the stored login reply before logging in, so
 * the reply read back belongs to that attempt. The backend keeps the new password between tests,
 * so the test ends by setting Backend.PASSWORD back.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	@Test
	public void aWrongOldPasswordFailsAndARightOneChangesIt() {
		Backend.login();
		assertEquals("两次密码不一致", change("123456", "654321", "654320"));
		assertEquals("修改失败", change("000000", "654321", "654321"));
		assertEquals("修改成功", change(Backend.PASSWORD, "654321", "654321"));
		// After the change, the old password must be refused (getStatus false) and the new one
		// accepted.
		assertFalse(login(Backend.PASSWORD).getStatus());
		assertTrue(login("654321").getStatus());
		// 改回原密码，其它测试还用它登录
		assertEquals("修改成功", change("654321", Backend.PASSWORD, Backend.PASSWORD));
	}

	/** Fills the three fields, taps 确定 and gives the toast shown. */
	private static String change(String old, String password, String again) {
		// Earlier toasts are cleared so that the wait below can only end on a toast raised by this
		// click.
		ShadowToast.reset();
		UpdatePassWordActivity screen = Robolectric.buildActivity(UpdatePassWordActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.etOldPassWord)).setText(old);
		((EditText) screen.findViewById(R.id.etNewPassWord)).setText(password);
		((EditText) screen.findViewById(R.id.etOkPassWord)).setText(again);
		screen.findViewById(R.id.tvOk).performClick();
		Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in afresh through LoginActivity.login, which keeps the reply even when refused. */
	private static LoginMsgBean login(String password) {
		SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(RuntimeEnvironment.getApplication());
		// The stored reply is nulled first, so the wait below ends only once this login has
		// written a new reply, whether it was accepted or refused.
		prefs.putObject(Constants.OUTSIDEPERSONID, null);
		Robolectric.buildActivity(LoginActivity.class).setup().get().login(Backend.USER, password);
		Backend.until(() -> prefs.getObject(Constants.OUTSIDEPERSONID) != null);
		return (LoginMsgBean) prefs.getObject(Constants.OUTSIDEPERSONID);
	}
}
