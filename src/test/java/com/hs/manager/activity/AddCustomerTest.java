/*
 * Drives the add-customer screen through its phone field and button. It checks the toast shown for
 * a blank number and for a wrong-length number, and which screen each accepted number starts. The
 * @Before step logs in through Backend, builds the activity and empties its queue of started
 * activities, so each test sees only the intents its own clicks produce. enter fills the field and
 * clicks; next waits for an intent to be queued and takes it.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.bean.UserDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest {

	private AddCustomerActivity add;

	@Before
	public void openAddCustomer() {
		Backend.login();
		add = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
		shadowOf(add).clearNextStartedActivities();
	}

	@Test
	public void anEmptyOrWrongLengthNumberIsRefused() {
		enter("");
		assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
		// Ten digits, one short of the eleven-digit numbers accepted below, so the length check
		// answers rather than the empty check.
		enter("1390000100");
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// Neither refused entry may start a screen.
		assertNull(shadowOf(add).getNextStartedActivity());
	}

	@Test
	public void aKnownMobileOpensTheReportAndAnUnknownOneOpensANewRecord() {
		enter("13900001001");
		Intent known = next();
		assertEquals(BbCustomerActivity.class.getName(), known.getComponent().getClassName());
		// The report screen gets the "addCustomerInfor" marker under "clientInfor", while the
		// new-record screen below gets the same marker under "userDetail".
		assertEquals("addCustomerInfor", known.getStringExtra("clientInfor"));
		assertEquals("李娜", ((UserDetailBean) known.getSerializableExtra("UserDetailBean")).getXm());
		enter("13911112222");
		Intent unknown = next();
		assertEquals(AddUserActivity.class.getName(), unknown.getComponent().getClassName());
		assertEquals("addCustomerInfor", unknown.getStringExtra("userDetail"));
		// The typed number is handed on, so the new record starts with that mobile.
		assertEquals("13911112222", unknown.getStringExtra("mobile"));
	}

	private void enter(String mobile) {
		((EditText) add.findViewById(R.id.et_add_customer)).setText(mobile);
		add.findViewById(R.id.btn_add_customer).performClick();
	}

	private Intent next() {
		// Peeking leaves the intent queued, so getNextStartedActivity both returns and removes it,
		// and the queue is empty again for the next enter.
		assertTrue(Backend.until(() -> shadowOf(add).peekNextStartedActivity() != null));
		return shadowOf(add).getNextStartedActivity();
	}
}
