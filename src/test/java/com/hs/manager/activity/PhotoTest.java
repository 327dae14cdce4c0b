package com.hs.manager.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	private static String pic(String id) {
		return JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", id, "bs", "外围人员"))
				.getAsJsonObject().get("pic").getAsString();
	}

	@Test
	public void anUploadedPictureIsStoredForTheClient() throws Exception {
		Backend.login();
		// 另一位客户的屏已关闭：它不再收到这次拍照
		ActivityController<ClientInfoActivity> closed = Robolectric.buildActivity(ClientInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class).putExtra("ClientId", "113")).setup();
		assertTrue(Backend.until(() -> "朱琳".equals(ClientDetailTest.text(closed.get(), R.id.et_user_name)) && Backend.answered()));
		closed.pause().stop().destroy();
		ClientInfoActivity form = ClientInfoTest.open("107", "13900001006", "黄磊");
		((EditText) form.findViewById(R.id.et_user_name)).setText("黄蕾");
		form.findViewById(R.id.iv_icon_header).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_phone).performClick();
		PhotoGraphActivity photo = Robolectric.buildActivity(PhotoGraphActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		Intent album = shadowOf(photo).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, album.getAction());
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		AddRecordTest.picture(picked);
		shadowOf(photo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		String cropped = AddRecordTest.crop(photo, shadowOf(photo).getNextStartedActivity());
		assertTrue(photo.isFinishing());

		// 上传在自己的线程里进行，成功后头像换成剪切的图片
		assertTrue(Backend.until(() -> !pic("107").isEmpty()));
		assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), Backend.call(pic("107")));
		// 头像随表单一起上传：表单各项也写入客户
		assertEquals("黄蕾", JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", "107", "bs", "外围人员"))
				.getAsJsonObject().get("xm").getAsString());
		assertEquals("", pic("113"));
		ImageView header = (ImageView) form.findViewById(R.id.iv_icon_header);
		assertTrue(Backend.until(() -> header.getDrawable() instanceof BitmapDrawable));
	}
}
