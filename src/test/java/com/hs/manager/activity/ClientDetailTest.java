/*
 * Exercises AddUserActivity in its two opening modes: as an editable client detail ("userDetail")
 * and as the target of a notification ("notifition"). open builds the screen with the mode and an
 * id, then waits until the name field shows the expected name and Backend reports it has answered.
 * clickUntil repeats a click until the wanted screen is started, because the click may do nothing
 * while data is still loading. The update test picks a budget on CustomerMessageActivity and
 * leaves by the back header. It then reopens the form and also checks the server's copy.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
public class ClientDetailTest {

	/** AddUserActivity as the client list or a notification opens it, with the form filled. */
	static AddUserActivity open(String mode, String id, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddUserActivity.class)
				.putExtra("userDetail", mode).putExtra("ClientId", id);
		AddUserActivity form = Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
		// The name can show before every request has returned, so both conditions are waited on
		// together before the form is used.
		assertTrue(Backend.until(() -> name.equals(text(form, R.id.et_user_name)) && Backend.answered()));
		return form;
	}

	/** Clicks the view until it starts the screen (the data it needs may still be loading) and gives that intent. */
	static Intent clickUntil(Activity a, int id, Class<?> screen) {
		assertTrue(Backend.until(() -> {
			a.findViewById(id).performClick();
			Intent next = shadowOf(a).peekNextStartedActivity();
			// Implicit intents carry no component, so getComponent is null-checked before class
			// names are compared.
			return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName());
		}));
		// The intent is taken off the queue only once a peek has matched the wanted screen.
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void anUpdateReachesTheServer() {
		Backend.login();
		AddUserActivity form = open("userDetail", "110", "徐强");
		assertEquals("人民路10号", text(form, R.id.tv_user_address));
		Intent pick = clickUntil(form, R.id.rl_user_allprice, CustomerMessageActivity.class);
		assertEquals("总预算", pick.getStringExtra("strName"));
		CustomerMessageActivity picker = Robolectric.buildActivity(CustomerMessageActivity.class, pick).setup().get();
		((ListView) picker.findViewById(R.id.lv_customer)).performItemClick(null, 3, 3);
		// The picker's result is delivered back to the form as the answer to the pick intent.
		shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

		// Leaving by the back header is what saves the edit; the form is reopened only after it
		// finishes.
		form.findViewById(R.id.headerBack).performClick();
		assertTrue(Backend.until(form::isFinishing));
		AddUserActivity again = open("userDetail", "110", "徐强");
		assertEquals("200-300w", text(again, R.id.tv_user_allprice));
		assertEquals("人民路10号", text(again, R.id.tv_user_address));
		// 返回保存时保留客户原有的状态
		assertEquals("无效", JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", "110", "bs", "外围人员"))
				.getAsJsonObject().get("status").getAsString());
	}

	@Test
	public void aNotificationShowsItsClient() {
		Backend.login();
		// 通知2说的是客户102
		AddUserActivity form = open("notifition", "2", "李娜");
		assertEquals("13900001001", text(form, R.id.tv_user_phone));
		assertEquals("人民路2号", text(form, R.id.tv_user_address));
	}
}
