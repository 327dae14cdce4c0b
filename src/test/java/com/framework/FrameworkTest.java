/*
 * Exercises the framework helpers under Robolectric against the stub backend: stored preferences,
 * timed cache entries, HttpRequestDAO's parsing, caching and failures, the progress dialogs and
 * image loading. The post helper sends one login form and runs the main looper until a callback
 * fires. It leaves the answer text in raw, and in atOnce whether that answer came before any
 * looping; the tests read those fields right after each call.
 */
package com.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.db.djf.ACache;
import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.dialog.djf.CustomProgressDialog;
import com.framework.image.djf.ImageFactory;
import com.framework.util.djf.ImageLoadingTools;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.ResponseCallback;
import com.hs.manager.Backend;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.google.gson.JsonParser;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	/**
	 * The application Robolectric creates for the running test, given to every helper below as its
	 * Context.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void preferencesKeepAnAccountAcrossInstancesAndANullReadsBackNull() {
		LoginMsgBean bean = new LoginMsgBean();
		bean.setUid("7");
		SharedPreferencesDAO.getInstance(app).putObject(Constants.OUTSIDEPERSONID, bean);
		assertEquals("7", ((LoginMsgBean) SharedPreferencesDAO.getInstance(app).getObject(Constants.OUTSIDEPERSONID)).getUid());
		SharedPreferencesDAO.getInstance(app).putObject(Constants.OUTSIDEPERSONID, null);
		assertNull(SharedPreferencesDAO.getInstance(app).getObject(Constants.OUTSIDEPERSONID));
	}

	@Test
	public void cacheEntryIsGoneAfterItsTime() throws Exception {
		ACache cache = ACache.get(app);
		// The entry lives for 1 second; the 1100 ms sleep passes that by 100 ms before the second
		// read.
		cache.put("k", "v", 1);
		assertEquals("v", cache.getAsString("k"));
		Thread.sleep(1100);
		assertNull(cache.getAsString("k"));
	}

	/**
	 * Body text on success or error text on failure, from the latest post; null until a callback
	 * runs.
	 */
	private String raw;
	/**
	 * True when raw was already set as sendHttpRequest returned, before the looper ran.
	 */
	private boolean atOnce;

	/** Posts LOGIN through HttpRequestDAO with its wait dialog; the answer, parsed, or the failure reaches the callback. */
	private LoginMsgBean post(HttpRequestDAO dao, String password) {
		Backend.start();
		final LoginMsgBean[] got = new LoginMsgBean[1];
		// Cleared so that until below waits for this request's answer and not the previous one's.
		raw = null;
		RequestParams rp = new RequestParams();
		rp.put("user", Backend.USER);
		rp.put("password", password);
		rp.put("mtid", Constants.MT_ID);
		dao.sendHttpRequest(rp, true, LoginMsgBean.class, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int code, T result, String results) {
				got[0] = (LoginMsgBean) result;
				raw = results;
			}

			@Override
			public void onFailure(int code, Header[] headers, byte[] body, String error) {
				raw = error;
			}
		}, true);
		// the network answers only when the looper runs: an answer already here came from the cache
		atOnce = raw != null;
		// until runs the main looper for at most ten seconds; got[0] stays null when onFailure
		// fired instead.
		Backend.until(() -> raw != null);
		return got[0];
	}

	@Test
	public void requestParsesTheLoginAnswerAndAWrongPasswordGivesItsReason() {
		HttpRequestDAO dao = new HttpRequestDAO(app, Constants.LOADING, HttpApi.LOGIN);
		LoginMsgBean ok = post(dao, Backend.PASSWORD);
		assertTrue(ok.getStatus());
		assertEquals("7", ok.getUid());
		// the same instance shows its wait dialog again for a second request
		LoginMsgBean wrong = post(dao, "bad");
		assertFalse(wrong.getStatus());
		// A refused login still arrives through onSuccess: getStatus is false and the body text in
		// raw carries the server's reason.
		assertTrue(raw.contains("用户名或密码错误"));
		// an answer that is not a login (the news list) reaches onFailure
		assertNull(post(new HttpRequestDAO(app, Constants.LOADING, HttpApi.NEWS), Backend.PASSWORD));
		// The news answer cannot be parsed as LoginMsgBean, so onFailure runs, got stays null and
		// the error text names the exception.
		assertTrue(raw.contains("JsonSyntaxException"));
	}

	@Test
	public void cachingRequestAnswersTheSecondCallFromTheCache() {
		String url = HttpApi.LOGIN + "?cached";
		assertNotNull(post(new HttpRequestDAO(app, Constants.LOADING, url, true, 60), Backend.PASSWORD));
		LoginMsgBean again = post(new HttpRequestDAO(app, Constants.LOADING, url, true, 60), Backend.PASSWORD);
		// The second identical request was answered inside sendHttpRequest itself, before the
		// looper ran, which only a cached answer can do.
		assertTrue(atOnce);
		assertEquals("7", again.getUid());
		// other parameters are not answered from the cache: the server refuses a wrong password
		assertFalse(post(new HttpRequestDAO(app, Constants.LOADING, url, true, 60), "bad").getStatus());
	}

	@Test
	public void dialogsShowTheirMessageAndClose() {
		// setup drives the activity through create, start and resume, so dialogs can be shown on
		// its window.
		android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
		CustomProgressDialog dialog = CustomProgressDialog.createDialog(activity).setMessage("正在加载...");
		dialog.show();
		// The message is read from the shown dialog's own view, found by its id in the framework's
		// R.
		assertEquals("正在加载...", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.framework.djf.R.id.id_tv_loadingmsg)).getText().toString());
		dialog.dismiss();
		assertFalse(dialog.isShowing());
		// 加载框建在取实例的界面上；打开、关闭可反复调用
		ImageLoadingTools.getInstance(activity);
		ImageLoadingTools.openDialog();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ImageLoadingTools.closeDialog();
		ImageLoadingTools.closeDialog();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 第一个界面关闭后，另一个界面打开的加载框在它自己上面
		activity.finish();
		android.app.Activity next = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
		ImageLoadingTools.getInstance(next);
		ImageLoadingTools.openDialog();
		// The dialog's context wraps the activity it was built on; its base must be the second
		// activity, not the finished first one.
		assertSame(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		ImageLoadingTools.closeDialog();
	}

	@Test
	public void imageFactoryShowsAServedPictureAndHidesTheIndicator() {
		Backend.start();
		// Asks the stub backend directly for the house list of lpid 1 and takes the first picture
		// URL of the first entry's logopicarr array.
		String pic = JsonParser.parseString(Backend.post(HttpApi.HOURSE_SEARCH_LIST, "lpid", "1")).getAsJsonArray()
				.get(0).getAsJsonObject().getAsJsonArray("logopicarr").get(0).getAsJsonObject().get("pic").getAsString();
		ImageView img = new ImageView(app);
		ImageView indicator = new ImageView(app);
		ImageFactory.displayImg(img, pic, indicator);
		// until returns whether the image view got a bitmap within ten seconds; by then the
		// indicator must be GONE.
		assertTrue(Backend.until(() -> img.getDrawable() instanceof BitmapDrawable));
		assertEquals(View.GONE, indicator.getVisibility());
		// 没有 SD 卡：图片缓存在应用的缓存目录（加载器只随第一个测试的应用配置一次），不在根目录
		File cached = ImageLoader.getInstance().getDiscCache().get(pic);
		assertTrue(cached.exists());
		assertEquals(app.getCacheDir().getName(), cached.getParentFile().getName());
	}
}
