/*
 * Tests the article screen's sharing and its related-buildings row. Both tests build
 * InfomationActivity from InformationTest.articleIntent, which supplies the article's NewsBean
 * under "nb". Sharing goes through a popup sheet to a system chooser that wraps an ACTION_SEND
 * intent. The related row starts RelevantInfomationActivity, whose rows carry a picture pager that
 * opens a building's detail.
 */
package com.hs.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hs.manager.Backend;
import com.hs.manager.R;
import com.hs.manager.bean.NewsBean;
import com.hs.manager.fragment.InformationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfomationTest {

	@Test
	public void shareHandsTheTitleAndLinkToTheShareIntent() {
		Intent open = InformationTest.articleIntent(2);
		NewsBean nb = (NewsBean) open.getSerializableExtra("nb");
		InfomationActivity activity = Robolectric.buildActivity(InfomationActivity.class, open).setup().get();
		activity.findViewById(R.id.header_right).performClick();
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		sheet.getContentView().findViewById(R.id.iv_wechat_persion).performClick();
		// Choosing a share target closes the sheet.
		assertFalse(sheet.isShowing());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the title, a newline, then the link.
		assertEquals(nb.getTitle() + "\n" + nb.getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void relatedRowListsTheBuildingsAndAPictureOpensItsDetail() {
		// 第5条资讯关联楼盘1和2
		InfomationActivity article = Robolectric.buildActivity(InfomationActivity.class, InformationTest.articleIntent(5)).setup().get();
		article.findViewById(R.id.layoutAboutLouPan).performClick();
		RelevantInfomationActivity related = Robolectric.buildActivity(RelevantInfomationActivity.class,
				shadowOf(article).getNextStartedActivity()).setup().get();
		ListView lv = (ListView) related.findViewById(R.id.refreshListView);
		// getChildCount counts laid-out rows, so waiting for 2 also makes getChildAt(1) below a
		// real row view.
		Backend.until(() -> lv.getChildCount() == 2);
		assertEquals(2, lv.getAdapter().getCount());
		View row = lv.getChildAt(1);
		assertEquals("滨江一号", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("佣金：成交总价千分之十五", ((TextView) row.findViewById(R.id.tvYj)).getText().toString());
		ViewPager pager = (ViewPager) row.findViewById(R.id.myViewPager);
		// Three pictures in the row's pager; tapping the first page's image opens that building's
		// detail with its id and name as extras.
		assertEquals(3, pager.getAdapter().getCount());
		pager.getChildAt(0).findViewById(R.id.item_iv_himage).performClick();
		Intent detail = shadowOf(related).getNextStartedActivity();
		assertEquals(HourseDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("lpid"));
		assertEquals("滨江一号", detail.getStringExtra("lpmc"));
	}
}
