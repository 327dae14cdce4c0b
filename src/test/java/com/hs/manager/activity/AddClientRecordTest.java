/*
 * Fills the add-customer form through its three kinds of picker: single choice, multiple choice
 * and text input. It then submits the form and finds the record first in HomeActivity's client
 * list. Each picker is built from the intent the form started, and answer hands its result back to
 * the form, since Robolectric does not deliver activity results by itself.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.bean.ClientListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddClientRecordTest {

	/**
	 * The form under test, shared by answer and text.
	 */
	private AddUserActivity form;

	@Test
	public void aRecordMadeWithPickerValuesReachesTheServerAndComesBackInTheList() {
		Backend.login();
		// 添加客户屏对未登记号码给出的意图
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddUserActivity.class)
				.putExtra("userDetail", "addCustomerInfor").putExtra("mobile", "13955556666");
		form = Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
		// Cleared so the wait below sees only the picker it starts. Each round first peeks for a
		// started screen and only otherwise clicks the row. performClick is false while the row
		// has no listener, so the clicking repeats until the options have loaded and a picker
		// opens.
		shadowOf(form).clearNextStartedActivities();
		// 选项到达前点行无反应：点到选择屏打开为止
		assertTrue(Backend.until(() -> shadowOf(form).peekNextStartedActivity() != null
				|| form.findViewById(R.id.rl_user_application).performClick() && shadowOf(form).peekNextStartedActivity() != null));
		// 单选：购房用途
		Intent pick = shadowOf(form).getNextStartedActivity();
		CustomerMessageActivity single = Robolectric.buildActivity(CustomerMessageActivity.class, pick).setup().get();
		ListView choices = (ListView) single.findViewById(R.id.lv_customer);
		// Position 1 of the single-choice list is the option later shown as 投资; a single choice
		// finishes the picker at once, as answer checks.
		choices.performItemClick(null, 1, 1);
		answer(pick, single);
		// 多选：考虑因素
		form.findViewById(R.id.rl_user_think).performClick();
		pick = shadowOf(form).getNextStartedActivity();
		UserMessageActivity multiple = Robolectric.buildActivity(UserMessageActivity.class, pick).setup().get();
		choices = (ListView) multiple.findViewById(R.id.lv_customer);
		choices.performItemClick(null, 0, 0);
		choices.performItemClick(null, 2, 2);
		// Positions 0 and 2 are both kept, and submit joins them with a comma, giving 1人,3人.
		multiple.findViewById(R.id.iv_submit).performClick();
		answer(pick, multiple);
		// 文字：户籍
		form.findViewById(R.id.rl_user_huji).performClick();
		pick = shadowOf(form).getNextStartedActivity();
		InputCustomerMsgActivity input = Robolectric.buildActivity(InputCustomerMsgActivity.class, pick).setup().get();
		((EditText) input.findViewById(R.id.et_input_msg)).setText("杭州");
		input.findViewById(R.id.iv_submit).performClick();
		answer(pick, input);
		assertEquals("投资", text(R.id.tv_user_use));
		assertEquals("1人,3人", text(R.id.tv_user_why));
		assertEquals("杭州", text(R.id.tv_user_huji));

		form.findViewById(R.id.tv_submit_user).performClick();
		assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
		// With an empty name the form only shows a toast and starts nothing.
		assertNull(shadowOf(form).getNextStartedActivity());
		((EditText) form.findViewById(R.id.et_user_name)).setText("钱多多");
		form.findViewById(R.id.tv_submit_user).performClick();
		// The submit goes over the network, so until waits for the form to start its next screen.
		assertTrue(Backend.until(() -> shadowOf(form).peekNextStartedActivity() != null));
		Intent home = shadowOf(form).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

		HomeActivity list = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		PullToRefreshListView rows = (PullToRefreshListView) list.findViewById(R.id.layoutClientList);
		// The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter; the beans are
		// read from the wrapped one.
		ListAdapter a = ((HeaderViewListAdapter) rows.getRefreshableView().getAdapter()).getWrappedAdapter();
		assertTrue(Backend.until(() -> a.getCount() > 0));
		ClientListBean added = (ClientListBean) a.getItem(0);
		assertEquals("钱多多", added.getXm());
		assertEquals("13955556666", added.getMobile());
		assertEquals("未报备", added.getStatus());
		assertEquals("投资", added.getPurpose());
		assertEquals("1人,3人", added.getKlys());
		assertEquals("杭州", added.getFj());
	}

	/** Hands the picker's result back to the form, as the system does when the picker finishes. */
	private void answer(Intent pick, Activity picker) {
		// The picker must have finished itself; the result code and intent it set are then passed
		// to the form with the original request intent.
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}
}
