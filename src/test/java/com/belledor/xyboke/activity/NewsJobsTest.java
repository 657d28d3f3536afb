/*
 * Three Robolectric tests log in as 10001, reach the news page through the bind tip and the older
 * home screen, and then follow its links. Each test begins with newsPage, which closes the tip,
 * opens HomeActivity, taps the public button and waits until PromotionActivity shows 更多头条. The
 * private tap helper lays out the screen before clicking. Checks read the laid-out text and the
 * backend's store, and order is checked by comparing indexOf positions in the joined text.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.find;
import static com.belledor.xyboke.AppDriver.await;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.BindResourceDialogView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news jobs as the seeded user 小明 (10001) reaches them: the public promotion page of the
 * older home screen (PromotionActivity with NewsInformationFragment) leads to the system message
 * centre, the headlines and a news item with its comments, each against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * Set up fresh before each test and read afterwards to see what a screen changed in the store.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // loggedIn first waits out the previous test's requests and resets the store, so each test
        // starts from the seed with 10001's session saved on the device.
        backend = AppDriver.loggedIn("10001");
    }

    /** The news page, as the older home screen's public promotion button opens it. */
    private static PromotionActivity newsPage() {
        // The tip's close button is the way into HomeActivity, and next checks that the intent it
        // sends names that class.
        BindResourceDialogView tip = AppDriver.start(BindResourceDialogView.class);
        click(tip.findViewById(R.id.close_ImageView));
        HomeActivity home = next(tip, HomeActivity.class);
        click(home.findViewById(R.id.pulic_Button));
        PromotionActivity news = next(home, PromotionActivity.class);
        // Once 更多头条 shows, the news list has loaded and callers can tap its rows at once.
        await(news, "更多头条");
        return news;
    }

    /** Taps the view showing text, or the list row holding it, as a user taps it. */
    private static void tap(Activity activity, String text, boolean row) {
        // Laying out the window makes the lists bind their rows; without it find would not see row
        // text.
        shown(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        // For a row, this climbs to the view whose parent is the RecyclerView, so the click lands
        // on the whole item as a user's tap would.
        while (row && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    @Test
    public void theMessageCentreListsAndOpensAMessage() {
        PromotionActivity news = newsPage();
        click(news.findViewById(R.id.news_imageView));
        MessageCenterActivity centre = next(news, MessageCenterActivity.class);
        String shown = await(centre, "欢迎加入校园博客");
        // Only 小明's messages, newest first.
        assertTrue(shown, shown.indexOf("资源审核通过") < shown.indexOf("欢迎加入校园博客"));
        // With no 店铺认证通过 shown, the list holds only 小明's messages.
        assertFalse(shown.contains("店铺认证通过"));
        tap(centre, "资源审核通过", true);
        MessageDetailActivity detail = next(centre, MessageDetailActivity.class);
        shown = await(detail, "已通过审核");
        assertTrue(shown, shown.contains("2024-05-03 12:00:00 | 去看看 | 资源审核通过"));
        // Opening the detail sets message 1's read flag in the store; the flag is parsed from its
        // JSON text.
        assertTrue(Boolean.parseBoolean(backend.getStore().get("messages", "1").get("read").toString()));
        click(detail.goSeeButton);
        // The test ends once the resources it leads to have answered.
        await(next(detail, ResourceManagerActivity.class), "私域流量池\n5.00");
    }

    @Test
    public void moreHeadlinesListOnlyTheHeadlines() {
        PromotionActivity news = newsPage();
        // 更多头条 is a plain link and not a row, so the text view itself is clicked.
        tap(news, "更多头条", false);
        NewsHotInformationActivity hot = next(news, NewsHotInformationActivity.class);
        String shown = await(hot, "高校毕业生就业季启动");
        // 校园开放日报名开启 shows on the news page, but the headlines list must leave it out.
        assertFalse(shown.contains("校园开放日报名开启"));
        tap(hot, "高校毕业生就业季启动", true);
        NewsDetailActivity detail = next(hot, NewsDetailActivity.class);
        assertEquals("https://example.org/news/102", shadowOf(detail.mWebView).getLastLoadedUrl());
    }

    @Test
    public void aNewsItemTakesCommentsButNotEmptyOnes() {
        PromotionActivity news = newsPage();
        tap(news, "校园开放日报名开启", true);
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        assertTrue(shown(detail).contains("校园开放日报名开启"));
        // DONE with an empty box must be refused with a toast before any request is made.
        detail.commentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.waitForToast("评论内容不能为空");
        click(detail.share_ImageView);
        // The share icon opens the share popup.
        assertTrue(detail.menuWindow.isShowing());

        // The page's own links: its first picture, then its comments.
        shadowOf(detail.mWebView).getWebViewClient().shouldOverrideUrlLoading(detail.mWebView, "http://news/image/browse/0");
        // The browse/0 link opens the first picture full screen and passes its URL as the imageUrl
        // extra.
        ActivityFullScreenActivity picture = next(detail, ActivityFullScreenActivity.class);
        assertTrue(picture.getIntent().getStringExtra("imageUrl").endsWith("img/n101.png"));
        // The comment link opens the comment list for this item.
        shadowOf(detail.mWebView).getWebViewClient().shouldOverrideUrlLoading(detail.mWebView, "http://news/comment");
        NewsCommentActivity comments = next(detail, NewsCommentActivity.class);
        String shown = await(comments, "已报名！");
        // The seeded comments are shown with 期待 above 已报名！.
        assertTrue(shown, shown.indexOf("期待") < shown.indexOf("已报名！"));
        comments.commentEditText.setText("一起去");
        click(comments.commentIcon);
        AppDriver.waitForToast("评论提交成功");
        // After posting, the list reloads with 一起去 above 期待. The check polls because the reload
        // arrives later.
        AppDriver.waitFor("the new comment first", () -> shown(comments).indexOf("一起去") < shown(comments).indexOf("期待"));
    }
}
