/*
 * Drives the account screen after Backend.login has stored the seeded agent: editing the identity
 * number, saving on back, logging out, and uploading a picked and cropped avatar. Robolectric does
 * not hand results between activities, so each result is passed back with receiveResult.
 * Backend.login is called again at the end to read what the server kept.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

	@Test
	public void anEditedFieldReachesTheServerOnBackAndLogoutClearsTheAccount() {
		Backend.login();
		SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(RuntimeEnvironment.getApplication());
		AccountManagerActivity screen = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
		assertEquals(Backend.USER, ((TextView) screen.findViewById(R.id.tv_name_account)).getText().toString());
		// 身份证号经 PhoneActivity 编辑
		screen.findViewById(R.id.log_identity).performClick();
		// Clicking the identity row starts PhoneActivity; its intent is taken from the shadow and
		// used to build that screen.
		Intent edit = shadowOf(screen).getNextStartedActivity();
		PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, edit).setup().get();
		((EditText) phone.findViewById(R.id.et_phone)).setText("110101199001011234");
		phone.findViewById(R.id.ivSumbit).performClick();
		// PhoneActivity answers with the code IDENTITY_NUMBER_STATE, not RESULT_OK; the same code
		// and intent are then handed to the account screen.
		assertEquals(AccountManagerActivity.IDENTITY_NUMBER_STATE, shadowOf(phone).getResultCode());
		shadowOf(screen).receiveResult(edit, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
		assertEquals("110101199001011234", ((LoginMsgBean) prefs.getObject(Constants.OUTSIDEPERSONID)).getIdentity());

		screen.findViewById(R.id.header_left).performClick();
		// until runs the looper, so a finish that waits on the server's answer can still happen.
		assertTrue(Backend.until(screen::isFinishing));

		AccountManagerActivity again = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
		assertEquals("110101199001011234", ((TextView) again.findViewById(R.id.tv_identity)).getText().toString());
		again.findViewById(R.id.tvExitLogin).performClick();
		assertNull(prefs.getObject(Constants.OUTSIDEPERSONID));
		assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		// A fresh login reads the account from the server, so the identity number must have been
		// stored there, not only in the preferences.
		assertEquals("110101199001011234", Backend.login().getIdentity());
	}

	@Test
	public void theUploadedAvatarKeepsItsPathAndMineShowsIt() throws Exception {
		Backend.login();
		// A 40 by 40 JPEG in the cache directory is the picture the gallery hands back below.
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.rb_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AccountManagerActivity screen = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
		// 头像 -> 照片弹框 -> 相册 -> 剪切 -> 上传
		screen.findViewById(R.id.iv_personal_icon).performClick();
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		sheet.getContentView().findViewById(R.id.tv_from_phone).performClick();
		PhotoGraphActivity photo = Robolectric.buildActivity(PhotoGraphActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// The gallery's answer is given to PhotoGraphActivity by hand: RESULT_OK with the file's
		// Uri as data.
		shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		String cropped = AddRecordTest.crop(photo, shadowOf(photo).getNextStartedActivity());

		SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(screen);
		// The upload goes over the network, so the test waits until USER_IMG is no longer empty
		// before comparing it with the cropped path.
		assertTrue(Backend.until(() -> !prefs.getString(Constants.USER_IMG).isEmpty()));
		assertEquals(cropped, prefs.getString(Constants.USER_IMG));
		// 本地的 40px 图片按一半解码
		assertEquals(20, bitmapWidth((ImageView) screen.findViewById(R.id.iv_personal_icon)));

		// 保存：开着的我的页换上新头像；没动过的渠道保留，图片路径不当作渠道说明
		screen.findViewById(R.id.header_left).performClick();
		assertTrue(Backend.until(screen::isFinishing));
		assertEquals(20, bitmapWidth((ImageView) home.findViewById(R.id.ivLeftIcon)));
		// Clearing the stored account makes Backend.login wait for a new answer from the server
		// instead of finding the old account at once.
		prefs.putObject(Constants.OUTSIDEPERSONID, null);
		LoginMsgBean account = Backend.login();
		assertTrue(account.getPic().startsWith("http"));
		assertEquals("中介", account.getWwlx());
		assertEquals("", account.getWwlxsm());
	}

	private static int bitmapWidth(ImageView view) {
		// Throws ClassCastException when the drawable is not a BitmapDrawable, and
		// NullPointerException when there is none.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}
}
