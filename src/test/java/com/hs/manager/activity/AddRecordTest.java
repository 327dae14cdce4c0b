/*
 * Checks that a client record written with two pictures is saved and shown: one picture taken by
 * camera and one picked from the album. The test opens a client info screen through
 * ClientInfoTest.open and starts the add-record screen from it. Each picture is walked through the
 * popup, a faked camera or gallery result and CropImageActivity via crop. After submitting, it
 * waits for the info screen to redraw its records. It then reads the client detail from the server
 * and compares the first stored picture with the cropped file's bytes.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AddRecordTest {

	/** Writes a small picture, as a camera or the album would leave it. */
	static void picture(File file) throws Exception {
		// The camera's output path may point into a folder that does not exist yet, so the folders
		// are made before writing.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A 60 by 40 bitmap written as PNG; PNG is lossless, so the quality value of 100 has no
		// effect.
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Crops the picture on CropImageActivity (确定) and hands the result back to the screen that asked. */
	static String crop(Activity asker, Intent cropIntent) {
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
		crop.findViewById(R.id.tvOk).performClick();
		// Hands the crop's result code and intent back to the asking screen as the answer to
		// cropIntent, as the system would on return.
		shadowOf(asker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		// The cropped file's path comes back under "crop_image".
		return shadowOf(crop).getResultIntent().getStringExtra("crop_image");
	}

	@Test
	public void aRecordWithAPictureReachesTheServerAndShows() throws Exception {
		ClientInfoActivity info = ClientInfoTest.open("106", "13900001005", "赵敏");
		info.findViewById(R.id.ll_include_msg).performClick();
		AddRecordActivity record = Robolectric.buildActivity(AddRecordActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
		record.findViewById(R.id.iv_submit).performClick();
		// An empty message is refused with a toast before any picture is added.
		assertEquals("请输入您的留言！！", ShadowToast.getTextOfLatestToast());

		// 加号格 -> 拍照 -> 相机写入 EXTRA_OUTPUT -> 剪切
		GridView grid = (GridView) record.findViewById(R.id.gv_gridView);
		// With no pictures yet, position 0 is the add cell.
		grid.performItemClick(null, 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_pic).performClick();
		Intent camera = shadowOf(record).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera intent names its file through EXTRA_OUTPUT. A picture is written at that
		// path, and the RESULT_OK with null data that follows matches what a camera returns when
		// EXTRA_OUTPUT is set.
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(record).receiveResult(camera, Activity.RESULT_OK, null);
		String cropped = crop(record, shadowOf(record).getNextStartedActivity());
		// Two cells: the first picture plus the add cell, which has moved to position 1, hence the
		// click at 1 below.
		assertEquals(2, grid.getAdapter().getCount());
		// 加号格 -> 相册（图库的内容地址）-> 剪切
		grid.performItemClick(null, 1, 1);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_phone).performClick();
		picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
		// The gallery answer carries the content address from PhotoTest.Gallery.pick as its data.
		shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(PhotoTest.Gallery.pick()));
		crop(record, shadowOf(record).getNextStartedActivity());
		// Three cells: two pictures plus the add cell.
		assertEquals(3, grid.getAdapter().getCount());

		((EditText) record.findViewById(R.id.et_input_msg)).setText("看了样板间");
		record.findViewById(R.id.iv_submit).performClick();
		// The add-record screen finishes after a successful submit; the info screen is checked
		// only after that.
		assertTrue(Backend.until(record::isFinishing));
		// 客户信息屏收到 "records" 后重新加载：每条记录是时间、内容、分隔线三项
		LinearLayout records = (LinearLayout) info.findViewById(R.id.lay_comment_container);
		// Six children are two records of three views each, so the new record's content is at
		// index 4 (3 for the first record, plus 1 past its time).
		assertTrue(Backend.until(() -> records.getChildCount() == 6));
		assertEquals("王磊：看了样板间", ((TextView) records.getChildAt(4)).getText().toString());
		JsonArray gzarr = JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", "106", "bs", "外围人员"))
				.getAsJsonObject().getAsJsonArray("gzarr");
		JsonArray pics = gzarr.get(1).getAsJsonObject().getAsJsonArray("pics");
		// The record at gzarr index 1 holds both pictures; the first is fetched through
		// Backend.call and compared byte for byte with the file from the first crop.
		assertEquals(2, pics.size());
		assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), Backend.call(pics.get(0).getAsString()));
	}
}
