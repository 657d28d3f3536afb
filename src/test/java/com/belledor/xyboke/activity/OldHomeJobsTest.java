package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import app.util.CommonUtils;
import app.util.NotificationHelper;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.BokeCirclesFragment;
import com.belledor.xyboke.view.BindResourceDialogView;
import com.belledor.xyboke.view.LoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older home screen HomeActivity, reached as the app reaches it (the bind-resource tip's close
 * button, a notification), and its tabs opened by a click, each showing what the backend
 * stand-in holds for the seeded user 小明 (10001).
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeJobsTest {

    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.loggedIn("10001");
        context = RuntimeEnvironment.getApplication();
    }

    /** The tip shown after binding resources: its close button opens HomeActivity on the promotion tab. */
    private HomeActivity openHome() {
        BindResourceDialogView tip = AppDriver.start(BindResourceDialogView.class);
        click(tip.findViewById(R.id.close_ImageView));
        assertTrue(tip.isFinishing());
        HomeActivity home = next(tip, HomeActivity.class);
        AppDriver.waitFor("the promotion prices and resources",
                () -> shown(home).contains("0.1元/人") && shown(home).contains("12.50"));
        return home;
    }

    /** Clicks a bottom button and waits until the screen shows text. */
    private static String open(HomeActivity home, View button, String text) {
        click(button);
        AppDriver.waitFor(text, () -> shown(home).contains(text));
        AppDriver.print(home);
        return shown(home);
    }

    @Test
    public void theBindTipAndANotificationLeadToTheOldHome() {
        HomeActivity home = openHome();
        assertTrue(home.orderButton.isSelected());
        String shown = shown(home);
        assertTrue(shown.contains("0.5元/人"));
        assertTrue(shown.contains("邀请的资源\n12.50"));
        // AMap finds no position here and reports so; the home then binds the default region.
        AppDriver.waitFor("the region", () -> backend.getStore().user("10001").has("area"));
        assertEquals(110000, backend.getStore().user("10001").getAsJsonObject("area").get("district").getAsInt());

        NotificationHelper.showNotification(context, "PAYMENT", null);
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void circleTabRanksTheMembersAndSearchesByName() {
        HomeActivity home = openHome();
        open(home, home.circleButton, "小红发布了推广任务：转发校园招新文章");
        AppDriver.waitFor("the ranking", () -> shown(home).contains("小明 |") && shown(home).contains("小红 |"));
        String shown = shown(home);
        // 小明 earned 47.50 from his resources, 小红 nothing; 小明 owns two groups of 45 and 120.
        assertTrue(shown, shown.contains("小明 | 好友数：1 | 群数量：2 | 群成员：165人 | 47.50"));
        assertTrue(shown.contains("小红 | 已认证 | 好友数：1 | 群数量：1 | 群成员：200人 | 0.00"));
        assertTrue(shown.indexOf("小明 |") < shown.indexOf("小红 |"));

        EditText search = home.findViewById(R.id.search_EditText);
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor("only 小红", () -> !shown(home).contains("小明 |") && shown(home).contains("小红 | 已认证"));

        // A name nobody has: the list gives way to the empty view.
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View circles = home.getSupportFragmentManager().findFragmentByTag(BokeCirclesFragment.class.getName()).getView();
        ViewSwitcher switcher = circles.findViewById(R.id.mViewSwitcher);
        AppDriver.waitFor("the empty view", () -> switcher.getDisplayedChild() == 0);
        LoadingView loading = circles.findViewById(R.id.mLoadView);
        assertEquals(LoadingView.State.empty, loading.state);

        // A retry with no area picked goes by the location first, then loads the list again.
        loading.updateState(LoadingView.State.error);
        click(loading);
        AppDriver.waitFor("the list loaded again", () -> loading.state == LoadingView.State.empty);
    }

    @Test
    public void mineTabShowsThePersonPage() {
        // A newer version without force: the page marks the settings entry.
        backend.getStore().setLatestVersion(CommonUtils.getInstance(context).getVersionCode() + 1, false, null);
        HomeActivity home = openHome();
        String shown = open(home, home.mineButton, "小明");
        assertTrue(home.mineButton.isSelected());
        assertFalse(home.orderButton.isSelected());
        assertTrue(shown.contains("小明 | 编辑资料 | 身份认证"));
        assertTrue(shown.contains("设置 | 有新版本"));
        assertFalse(shown.contains("区域代理"));
    }

    @Test
    public void mallButtonOpensTheMallAndComingBackRestoresTheTab() {
        HomeActivity home = openHome();
        open(home, home.circleButton, "小明 |");
        click(home.mallButton);
        MallHomeActivity mall = next(home, MallHomeActivity.class);
        click(mall.mallHomeButton);
        AppDriver.waitFor("the goods", () -> shown(mall).contains("新鲜草莓奶油蛋糕 6寸"));

        shadowOf(home).receiveResult(new Intent(home, MallHomeActivity.class), Activity.RESULT_CANCELED, null);
        // The restoring click is debounced: let ButterKnife enable clicks again.
        AppDriver.settle();
        assertTrue(home.circleButton.isSelected());
        assertFalse(home.mallButton.isSelected());
        assertTrue(shown(home).contains("小明 |"));
    }

    @Test
    public void publicPromotionShowsTheNewsByLabel() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.pulic_Button));
        PromotionActivity news = next(home, PromotionActivity.class);
        AppDriver.waitFor("the news", () -> shown(news).contains("高校毕业生就业季启动"));
        AppDriver.print(news);
        String shown = shown(news);
        // 头条 (label 1) is no tab: its newest item is the headline under the pinned one.
        assertTrue(shown, shown.contains("资讯 | 热点 | 校园 | 公益 | 校园开放日报名开启"));
        assertTrue(shown.contains("校园开放日报名开启 | 置顶 | 2评论"));
        assertTrue(shown.contains("高校毕业生就业季启动 | 更多头条"));
        assertFalse(shown.contains("图书馆延长开放时间"));

        click(news.newsInformationFragment.mTab.tabStrip.getChildAt(1));
        AppDriver.waitFor("the campus news", () -> shown(news).contains("图书馆延长开放时间"));
    }
}
