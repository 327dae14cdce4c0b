/*
 * Checks the commission screen's totals and tabs, and that a bound bank card reaches the server.
 * figures reads the three figure fields and the first row of lv_commission for whichever tab is
 * showing; text reads any TextView on the screen. The card test saves a card, then clears the
 * stored account object and logs in again to read the card back.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

	private CommissionManagerActivity screen;

	@Test
	public void theTabsSwitchTheCommissionFigures() {
		Backend.login();
		screen = Robolectric.buildActivity(CommissionManagerActivity.class).setup().get();
		// A non-empty tv_unpaid is taken as the sign that the figures have loaded.
		assertTrue(Backend.until(() -> !text(R.id.tv_unpaid).isEmpty()));
		// 种子数据：带看 500 已结 + 300 未结，全员 8000 未结，集团 1200 已结
		assertEquals("10000元", text(R.id.tv_commission_manager));
		assertEquals("1700元", text(R.id.tv_pay_commission));
		assertEquals("8300元", text(R.id.tv_nopay_commission));
		// The screen opens with the same figures and rows that rb_sign shows again below, while
		// rb_look has the single 8000 row.
		figures("300", "500", "800", 2, "张三");
		screen.findViewById(R.id.rb_look).performClick();
		figures("8000", "0", "8000", 1, "王五");
		screen.findViewById(R.id.rb_sign).performClick();
		figures("300", "500", "800", 2, "张三");

		screen.findViewById(R.id.etCard).performClick();
		// etCard starts the bank-card screen tested next.
		assertEquals(BindBankCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aBankCardReachesTheServer() {
		Backend.login();
		BindBankCardActivity card = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
		((EditText) card.findViewById(R.id.et_bind_account_name)).setText("王磊");
		((EditText) card.findViewById(R.id.et_bind_bank_card)).setText("6222020200001234567");
		((EditText) card.findViewById(R.id.et_bind_bank_name)).setText("工商银行");
		card.findViewById(R.id.tv_bank_submit).performClick();
		assertTrue(Backend.until(card::isFinishing));
		// Clears the saved account object before logging in again; the card is then read from the
		// bean that login returns.
		SharedPreferencesDAO.getInstance(card).putObject(Constants.OUTSIDEPERSONID, null);
		assertEquals("6222020200001234567", Backend.login().getBankcard());
	}

	private void figures(String unsettled, String settled, String total, int rows, String first) {
		assertEquals(unsettled, text(R.id.tv_CommissionTotal));
		assertEquals(settled, text(R.id.tv_already_pay));
		assertEquals(total, text(R.id.tv_unpaid));
		ListView list = (ListView) screen.findViewById(R.id.lv_commission);
		assertEquals(rows, list.getAdapter().getCount());
		// The first row is built straight from the adapter at position 0.
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_com_name);
		assertEquals(first, name.getText().toString());
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
