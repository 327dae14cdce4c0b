/*
 * Tests ClientInfoActivity, the screen for one reported client. The tests cover switching between
 * the orders of one phone number, the dial button, editing the room-type need, the record and
 * detail tabs, and the dynamics list. open logs in, passes the client id and mobile as extras, and
 * waits for the name and for Backend to have answered, so each test starts from a loaded detail;
 * AddRecordTest reuses it. Edits are checked by leaving through the header and then reading the
 * client detail back from the server.
 */
package com.hs.manager.activity;

import static com.hs.manager.activity.ClientDetailTest.clickUntil;
import static com.hs.manager.activity.ClientDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientInfoTest {

	/** ClientInfoActivity as a 报备提交 row of the client list opens it, with the detail loaded. */
	static ClientInfoActivity open(String id, String mobile, String name) {
		Backend.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class)
				.putExtra("ClientId", id).putExtra("mobile", mobile);
		ClientInfoActivity info = Robolectric.buildActivity(ClientInfoActivity.class, intent).setup().get();
		assertTrue(Backend.until(() -> name.equals(text(info, R.id.et_user_name)) && Backend.answered()));
		return info;
	}

	@Test
	public void theOrderButtonsLoadTheirOrders() {
		ClientInfoActivity info = open("101", "13900001000", "张伟");
		assertEquals("阳光花园", text(info, R.id.tv_select_hourse));
		LinearLayout numbers = (LinearLayout) info.findViewById(R.id.layoutNum);
		// 同一手机号的两单（101、201），每单一个序号按钮和一个间隔
		assertTrue(Backend.until(() -> numbers.getChildCount() == 4));
		// The selected order's button is drawn in red_client.
		int marked = info.getResources().getColor(R.color.red_client);
		TextView current = (TextView) numbers.getChildAt(0), other = (TextView) numbers.getChildAt(2);
		// The test does not assume which button starts selected; it swaps so that current is the
		// marked one and other the unmarked one.
		if (current.getCurrentTextColor() != marked) {
			current = other;
			other = (TextView) numbers.getChildAt(0);
		}
		assertTrue(other.getCurrentTextColor() != marked);
		other.performClick();
		// Clicking the other order reloads the detail for that order, so the building name changes
		// once the load returns.
		assertTrue(Backend.until(() -> "滨江一号".equals(text(info, R.id.tv_select_hourse))));
		assertEquals("已到访", text(info, R.id.tv_baobei_user));
		// The mark moves to the clicked button and leaves the one that had it.
		assertEquals(marked, other.getCurrentTextColor());
		assertTrue(current.getCurrentTextColor() != marked);
		// 此后添加的记录属于所选的那一单
		info.findViewById(R.id.ll_include_msg).performClick();
		// The add-record screen receives the selected order's id, "201", under "clientId", not the
		// id the screen was opened with.
		assertEquals("201", shadowOf(info).getNextStartedActivity().getStringExtra("clientId"));

		info.findViewById(R.id.iv_tel_forclient).performClick();
		Intent dial = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The number travels as a tel: URI; ACTION_DIAL only opens the dialer with it.
		assertEquals("tel:13900001000", dial.getDataString());
	}

	@Test
	public void aRoomTypeEditReachesTheServer() {
		ClientInfoActivity info = open("112", "13900001011", "马超");
		Intent pick = clickUntil(info, R.id.rl_user_need, UserMessageActivity.class);
		UserMessageActivity picker = Robolectric.buildActivity(UserMessageActivity.class, pick).setup().get();
		((ListView) picker.findViewById(R.id.lv_customer)).performItemClick(null, 0, 0);
		picker.findViewById(R.id.iv_submit).performClick();
		shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		String fx = text(info, R.id.tv_user_find);
		assertTrue(fx.contains("一居"));
		// 意向房源一行同样显示 fx，随之更新，返回时保存的是新的房型需求
		assertEquals(fx, text(info, R.id.tv_intention));
		// Leaving through header_left saves the edit; the server is read only after the screen
		// finishes.
		info.findViewById(R.id.header_left).performClick();
		assertTrue(Backend.until(info::isFinishing));
		JsonObject saved = JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", "112", "bs", "外围人员")).getAsJsonObject();
		assertEquals(fx, saved.get("fx").getAsString());
		// The unchanged address shows that the save keeps fields that were not edited.
		assertEquals("人民路12号", saved.get("address").getAsString());
	}

	@Test
	public void theTabsSwitchRecordsAndDetails() {
		ClientInfoActivity info = open("111", "13900001010", "孙丽");
		View records = info.findViewById(R.id.ll_client_msg), details = info.findViewById(R.id.ll_client_add_record);
		info.findViewById(R.id.rb_client_detail).performClick();
		// Each tab shows its own panel and hides the other.
		assertEquals(View.GONE, records.getVisibility());
		assertEquals(View.VISIBLE, details.getVisibility());
		info.findViewById(R.id.rb_client_record).performClick();
		assertEquals(View.VISIBLE, records.getVisibility());
		assertEquals(View.GONE, details.getVisibility());
	}

	@Test
	public void dynamicsListTheEntries() {
		ClientInfoActivity info = open("102", "13900001001", "李娜");
		info.findViewById(R.id.rl_bbsubmit).performClick();
		DynamicCustomerActivity dynamics = Robolectric.buildActivity(DynamicCustomerActivity.class,
				shadowOf(info).getNextStartedActivity()).setup().get();
		ListView list = (ListView) dynamics.findViewById(R.id.layout_clientList);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is built straight from the adapter with no recycled view, so the test does not
		// depend on the list having laid out its rows.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("已到访", ((TextView) row.findViewById(R.id.tvClient)).getText().toString());
		assertEquals("2016-05-03 15:00", ((TextView) row.findViewById(R.id.tvClientTime)).getText().toString());
	}
}
