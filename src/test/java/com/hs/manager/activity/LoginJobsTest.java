/*
 * Tests the login screen. A good login stores the account and starts home, and a wrong password
 * shows the server's reason and stays. The Retrofit service answers both cases, and the banner
 * screen shows one page and one dot per banner. Before each test Backend.start is called rather
 * than Backend.login, so every test begins signed out. login and understand are called on the
 * activity directly rather than through its views.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit.RestAdapter;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	private LoginActivity login;

	@Before
	public void openLogin() {
		Backend.start();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@Test
	public void loginKeepsTheAccountAndStartsHome() {
		login.login(Backend.USER, Backend.PASSWORD);
		Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		SharedPreferencesDAO dao = SharedPreferencesDAO.getInstance(login);
		// The account is saved as a LoginMsgBean under OUTSIDEPERSONID, alongside the username.
		assertEquals("7", ((LoginMsgBean) dao.getObject(Constants.OUTSIDEPERSONID)).getUid());
		assertEquals(Backend.USER, dao.getString(Constants.USER_NAME));
		assertEquals("", dao.getString(Constants.USER_IMG));
	}

	@Test
	public void aWrongPasswordShowsTheReasonAndStaysHere() {
		login.login(Backend.USER, "000000");
		Backend.until(() -> ShadowToast.showedToast("用户名或密码错误"));
		assertTrue(ShadowToast.showedToast("用户名或密码错误"));
		// A failed login must not start any screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void theRetrofitLoginAnswersFromTheSameCall() {
		// Builds the Retrofit service straight against HttpApi.HOST, without the activity.
		LoginActivity.VersionControllerService service = new RestAdapter.Builder().setEndpoint(HttpApi.HOST).build()
				.create(LoginActivity.VersionControllerService.class);
		// toBlocking().first() waits for the first emitted bean, making the call synchronous; a
		// good password yields uid "7", and a wrong one a bean whose status is false.
		assertEquals("7", service.userLogin(Backend.USER, Backend.PASSWORD, Constants.MT_ID).toBlocking().first().getUid());
		assertFalse(service.userLogin(Backend.USER, "000000", Constants.MT_ID).toBlocking().first().getStatus());
	}

	@Test
	public void bannersShowAPageAndADotEachAndTheDotFollowsThePage() {
		// The intent started after understand(2) is what opens the banner screen below.
		login.understand(2);
		Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent intent = shadowOf(login).getNextStartedActivity();
		UnderSandIconActivity banners = Robolectric.buildActivity(UnderSandIconActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) banners.findViewById(R.id.vpr_big_banner);
		LinearLayout dots = (LinearLayout) banners.findViewById(R.id.lay_point_group);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		// Drawables loaded from one resource share a ConstantState, so comparing states by
		// identity tells whether a dot uses notifition_spt.
		Drawable.ConstantState selected = banners.getResources().getDrawable(R.drawable.notifition_spt).getConstantState();
		// Moving to page 2 marks dot 2 and leaves dot 0 unmarked.
		pager.setCurrentItem(2);
		assertSame(selected, dots.getChildAt(2).getBackground().getConstantState());
		assertNotSame(selected, dots.getChildAt(0).getBackground().getConstantState());
		// 返回键：连按两次才离开
		banners.onBackPressed();
		// The first press only keeps the screen open; the second one finishes it.
		assertFalse(banners.isFinishing());
		banners.onBackPressed();
		assertTrue(banners.isFinishing());
	}
}
