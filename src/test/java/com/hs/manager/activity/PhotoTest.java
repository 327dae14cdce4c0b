/*
 * Checks that a picture picked from a gallery, cropped and uploaded from one client's info form is
 * stored as that client's picture, together with the form's edited name. It also checks that a
 * client whose screen was closed gets no picture. The nested Gallery provider answers the app's
 * query for the picked image with a file path in the cache directory. AddRecordTest.picture writes
 * that file and AddRecordTest.crop drives the crop step. pic reads a client's stored picture field
 * from the detail endpoint.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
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

	/**
	 * Posts the detail request for the id, with bs set to the fixed type string, and returns the
	 * "pic" member as a string; an empty string means the client has no picture.
	 */
	private static String pic(String id) {
		return JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", id, "bs", "外围人员"))
				.getAsJsonObject().get("pic").getAsString();
	}

	/** A gallery app's provider: a picture's row gives its file in the DATA column, which is not its second. */
	public static class Gallery extends ContentProvider {

		/** Registers the gallery and gives the address of its picture, the cache's picked.png. */
		static Uri pick() {
			// The provider is registered under the authority gallery.test, which must match the
			// address built next so that the resolver sends queries for that address here.
			Robolectric.setupContentProvider(Gallery.class, "gallery.test");
			return Uri.parse("content://gallery.test/images/1");
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// With no projection the default columns put DATA third, so a reader that took the
			// path by position instead of by column name would get "1".
			String[] columns = projection != null ? projection : new String[] {"_id", "title", MediaStore.Images.Media.DATA};
			MatrixCursor cursor = new MatrixCursor(columns);
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				// Every column other than DATA holds "1", which matches the id at the end of the
				// address that pick returns.
				row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? new File(getContext().getCacheDir(), "picked.png").getPath() : "1";
			}
			cursor.addRow(row);
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void anUploadedPictureIsStoredForTheClient() throws Exception {
		Backend.login();
		// 另一位客户的屏已关闭：它不再收到这次拍照
		ActivityController<ClientInfoActivity> closed = Robolectric.buildActivity(ClientInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class).putExtra("ClientId", "113")).setup();
		// The closed screen is torn down only after its name field shows the loaded client and
		// Backend reports answered, so its own request has already finished.
		assertTrue(Backend.until(() -> "朱琳".equals(ClientDetailTest.text(closed.get(), R.id.et_user_name)) && Backend.answered()));
		closed.pause().stop().destroy();
		ClientInfoActivity form = ClientInfoTest.open("107", "13900001006", "黄磊");
		((EditText) form.findViewById(R.id.et_user_name)).setText("黄蕾");
		form.findViewById(R.id.iv_icon_header).performClick();
		// Tapping the header opens a popup; the phone-album row inside it starts
		// PhotoGraphActivity, which is built next from that started intent.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_phone).performClick();
		PhotoGraphActivity photo = Robolectric.buildActivity(PhotoGraphActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		Intent album = shadowOf(photo).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, album.getAction());
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		AddRecordTest.picture(picked);
		// The gallery address is handed back as the chooser's result, so the activity reads the
		// picked file through Gallery.query.
		shadowOf(photo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Gallery.pick()));
		String cropped = AddRecordTest.crop(photo, shadowOf(photo).getNextStartedActivity());
		assertTrue(photo.isFinishing());

		// 上传在自己的线程里进行，成功后头像换成剪切的图片
		assertTrue(Backend.until(() -> !pic("107").isEmpty()));
		// The bytes that Backend.call fetches for the stored pic value must equal the cropped file
		// byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), Backend.call(pic("107")));
		// 头像随表单一起上传：表单各项也写入客户
		assertEquals("黄蕾", JsonParser.parseString(Backend.post(HttpApi.CLIENT_MANAGER_DETAIL, "id", "107", "bs", "外围人员"))
				.getAsJsonObject().get("xm").getAsString());
		// Client 113 still has an empty pic, so the upload went only to the client whose form was
		// open.
		assertEquals("", pic("113"));
		ImageView header = (ImageView) form.findViewById(R.id.iv_icon_header);
		assertTrue(Backend.until(() -> header.getDrawable() instanceof BitmapDrawable));
	}
}
