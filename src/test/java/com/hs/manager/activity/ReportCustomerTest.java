/*
 * Covers the report screen reached two ways: from the add-customer form for an unregistered
 * number, and from an existing client's info screen. pick drives a CustomerMessageActivity picker
 * and hands its result back. time sets the five wheels of the popup time picker. Each test submits
 * the report, waits for the screen to finish, then searches customers by phone to check what the
 * server stored.
 */
package com.hs.manager.activity;

import static com.hs.manager.activity.ClientDetailTest.clickUntil;
import static com.hs.manager.activity.ClientDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.UserDetailBean;
import com.hs.manager.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportCustomerTest {

	private BbCustomerActivity report;

	/** Opens a picker row and picks the choice at the position, handing the result back. */
	private void pick(int row, int position) {
		report.findViewById(row).performClick();
		Intent pick = shadowOf(report).getNextStartedActivity();
		CustomerMessageActivity picker = Robolectric.buildActivity(CustomerMessageActivity.class, pick).setup().get();
		((ListView) picker.findViewById(R.id.lv_customer)).performItemClick(null, position, position);
		// The picker is its own activity, so its result reaches report only through receiveResult.
		shadowOf(report).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Turns the five wheels of the open time picker and confirms. */
	private void time(int year, int month, int day, int hour, int mins) {
		View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.mins};
		int[] items = {year, month, day, hour, mins};
		// setCurrentItem takes wheel indexes, not values. As the expected string below shows,
		// indexes 1, 2, 9, 9, 5 give next year, March, day 10, 09:05, so the year wheel starts at
		// the current year, month and day start at 1, and hour starts at 0.
		for (int i = 0; i < ids.length; i++) {
			((WheelView) wheels.findViewById(ids[i])).setCurrentItem(items[i]);
		}
		wheels.findViewById(R.id.set).performClick();
	}

	@Test
	public void aReportWithBuildingTimeAndWayReachesTheServer() {
		Backend.login();
		// 添加客户屏对未登记号码给出的意图，填了姓名后点报备
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddUserActivity.class)
				.putExtra("userDetail", "addCustomerInfor").putExtra("mobile", "13966667777");
		AddUserActivity form = Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
		((EditText) form.findViewById(R.id.et_user_name)).setText("钱报备");
		// clickUntil taps the report button and returns the started intent, which the report
		// screen is built from.
		report = Robolectric.buildActivity(BbCustomerActivity.class, clickUntil(form, R.id.tv_baobei_user, BbCustomerActivity.class)).setup().get();
		assertEquals("13966667777", text(report, R.id.tv_user_phone));

		pick(R.id.rl_choose_hourse, 1);
		assertEquals("滨江一号", text(report, R.id.tv_choose_hourse));
		// 自备车：选择后输入车辆信息，经EventBus回到报备屏
		report.findViewById(R.id.rl_cus_VisitingWay).performClick();
		CustomerMessageActivity way = Robolectric.buildActivity(CustomerMessageActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
		((ListView) way.findViewById(R.id.lv_customer)).performItemClick(null, 4, 4);
		InputCustomerMsgActivity car = Robolectric.buildActivity(InputCustomerMsgActivity.class, shadowOf(way).getNextStartedActivity()).setup().get();
		((EditText) car.findViewById(R.id.et_input_msg)).setText("京A123");
		car.findViewById(R.id.iv_submit).performClick();
		assertEquals("自备车(京A123)", text(report, R.id.tv_choose_VisitingWay));
		report.findViewById(R.id.rl_cus_lookTime).performClick();
		// All-zero indexes mean January 1, 00:00 of the current year, which is already past, so
		// the screen shows a toast and leaves the time empty.
		time(0, 0, 0, 0, 0);
		assertEquals("请选择当前时间之后的时间！", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(report, R.id.tv_choose_lookTime));
		time(1, 2, 9, 9, 5);
		// The expected time has a tab between the date and the clock time, the form the screen
		// shows and the server stores.
		String when = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-03-10\t09:05";
		assertEquals(when, text(report, R.id.tv_choose_lookTime));

		report.findViewById(R.id.tv_customer_submit).performClick();
		assertTrue(Backend.until(report::isFinishing));
		assertEquals(HomeActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
		UserDetailBean c = new Gson().fromJson(Backend.post(HttpApi.CUSTOMER_SEARCHA,
				"mtid", "70", "wwid", "7", "keyword", "13966667777"), UserDetailBean[].class)[0];
		assertEquals("钱报备", c.getXm());
		// lpid 2 is the building picked at position 1 of the building list above.
		assertEquals("2", c.getLpid());
		assertEquals(when, c.getYksj());
		assertEquals("自备车(京A123)", c.getDffs());
		assertEquals("报备提交", c.getStatus());
	}

	@Test
	public void aReportFromClientInfoKeepsTheClientsFields() {
		ClientInfoActivity info = ClientInfoTest.open("111", "13900001010", "孙丽");
		report = Robolectric.buildActivity(BbCustomerActivity.class, clickUntil(info, R.id.iv_baobei_client, BbCustomerActivity.class)).setup().get();
		assertEquals("13900001010", text(report, R.id.tv_user_phone));
		pick(R.id.rl_choose_hourse, 0);
		report.findViewById(R.id.tv_customer_submit).performClick();
		assertTrue(Backend.until(report::isFinishing));
		// Reporting from the info screen also closes that screen.
		assertTrue(info.isFinishing());
		// 新的一单在前
		UserDetailBean c = new Gson().fromJson(Backend.post(HttpApi.CUSTOMER_SEARCHA,
				"mtid", "70", "wwid", "7", "keyword", "13900001010"), UserDetailBean[].class)[0];
		// The first search result must be a new record rather than client 111, yet it carries over
		// that client's address and profession.
		assertTrue(!"111".equals(c.getId()));
		assertEquals("人民路11号", c.getAddress());
		assertEquals("国企", c.getProfession());
	}
}
