/*
 * Exercises the registration screen. Mismatched passwords are refused locally, and a phone that is
 * already taken shows the server's message. A new account closes the screen and can then log in
 * carrying the channel chosen for it. A channel that asks for free text comes back combined with
 * the channel name, and the agreement link loads a page from the server. openRegister starts the
 * backend and a new RegisterActivity before each test; submit fills the three fields, ticks the
 * checkbox and taps complete.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.WwTypeBean;
import com.hs.manager.constants.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

	private RegisterActivity register;

	@Before
	public void openRegister() {
		// Only Backend.start is called here, not login, since registering is done without a
		// logged-in session.
		Backend.start();
		register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	private void submit(String phone, String psw, String again) {
		((EditText) register.findViewById(R.id.tv_account_input)).setText(phone);
		((EditText) register.findViewById(R.id.tv_setting_psw)).setText(psw);
		((EditText) register.findViewById(R.id.tv_submit_psw)).setText(again);
		((CheckBox) register.findViewById(R.id.cb_msg)).setChecked(true);
		register.findViewById(R.id.tv_complete).performClick();
	}

	@Test
	public void differentPasswordsAreRefusedWithoutARequest() {
		submit("13900000010", "123456", "654321");
		assertEquals("请您输入相同的密码！！！", ShadowToast.getTextOfLatestToast());
		// No dialog was shown and the screen stays open, so the refusal came before any step that
		// shows one.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(register.isFinishing());
	}

	@Test
	public void aNewAccountIsCreatedTheScreenClosesAndItCanLogIn() {
		// 普通渠道：选中即回，随注册保存
		register.findViewById(R.id.rl_belong_to).performClick();
		// The channel picker is a separate activity built from the started intent, so its result
		// code and intent are handed back to register by receiveResult.
		Intent toTypes = shadowOf(register).getNextStartedActivity();
		WwTypeMsgActivity types = Robolectric.buildActivity(WwTypeMsgActivity.class, toTypes).setup().get();
		ListView list = (ListView) types.findViewById(R.id.lv_customer);
		Backend.until(() -> list.getAdapter() != null);
		assertEquals("老带新", ((WwTypeBean) list.getItemAtPosition(1)).getWwlx());
		// Position 1 is the row asserted just above; the same channel value is expected on the
		// stored login reply at the end.
		list.performItemClick(null, 1, 1);
		shadowOf(register).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
		submit("13900000011", "abcdef", "abcdef");
		Backend.until(register::isFinishing);
		assertTrue(register.isFinishing());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The login screen already shows the new number, so registration stored it where
		// LoginActivity reads its prefilled account.
		assertEquals("13900000011", ((EditText) login.findViewById(R.id.et_Login_msg)).getText().toString());
		login.login("13900000011", "abcdef");
		Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// The channel picked before registering is kept in the login reply stored after logging
		// in.
		assertEquals("老带新", ((LoginMsgBean) SharedPreferencesDAO.getInstance(login).getObject(Constants.OUTSIDEPERSONID)).getWwlx());
	}

	@Test
	public void aTakenPhoneShowsTheServersReasonAndStays() {
		submit(Backend.USER, "123456", "123456");
		Backend.until(() -> ShadowToast.showedToast("该手机号已注册"));
		assertTrue(ShadowToast.showedToast("该手机号已注册"));
		assertFalse(register.isFinishing());
	}

	@Test
	public void aChannelThatAsksForTextComesBackAsTyped() {
		register.findViewById(R.id.rl_belong_to).performClick();
		Intent toTypes = shadowOf(register).getNextStartedActivityForResult().intent;
		WwTypeMsgActivity types = Robolectric.buildActivity(WwTypeMsgActivity.class, toTypes).setup().get();
		ListView list = (ListView) types.findViewById(R.id.lv_customer);
		Backend.until(() -> list.getAdapter() != null);
		// Scans from position 0 for the first channel whose flag is "1", the kind that opens a
		// text input; the seeded list is expected to have one.
		int other = 0;
		while (!"1".equals(((WwTypeBean) list.getItemAtPosition(other)).getFlag())) {
			other++;
		}
		list.performItemClick(null, other, other);
		InputCustomerMsgActivity input = Robolectric.buildActivity(InputCustomerMsgActivity.class,
				shadowOf(types).getNextStartedActivity()).setup().get();
		((EditText) input.findViewById(R.id.et_input_msg)).setText("朋友介绍");
		input.findViewById(R.id.iv_submit).performClick();
		// The typed text comes back in parentheses after the channel name, and both the input
		// screen and the channel list close.
		assertEquals("其他(朋友介绍)", ((TextView) register.findViewById(R.id.tv_belong_to)).getText().toString());
		assertTrue(input.isFinishing());
		assertTrue(types.isFinishing());
	}

	@Test
	public void theAgreementLinkLoadsThePageTheServerNames() throws Exception {
		register.findViewById(R.id.tv_agreement).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
		WebView web = (WebView) about.findViewById(R.id.aboutWebView);
		// The address arrives from the server, so the URL is read only once the WebView has loaded
		// one.
		Backend.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(HttpApi.HOST + "/files/agreement.html", url);
		assertEquals("用户协议", ((TextView) about.findViewById(R.id.header_middle)).getText().toString());
		// The page is fetched over the network and read whole as one token, because the \A
		// delimiter matches only at the start; the body itself must carry the title text.
		assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
	}
}
