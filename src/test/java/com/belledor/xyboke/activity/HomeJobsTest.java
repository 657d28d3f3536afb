/*
 * Drives the home activity under Robolectric as user 10001, with one test per behaviour. setUp
 * builds and resumes a fresh activity for each test and lets pending work finish, so every test
 * starts on the default tab with its startup requests answered. Tests click a tab through open(),
 * which waits for an expected text before reading the joined view text, and then match that text
 * against seeded data. The Back test depends on real time passing between presses.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import app.util.PreferenceUtils;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen MallHomeActivity: each bottom tab opened by a click shows what the backend
 * stand-in holds for the seeded user 小明 (10001); the "index" extra picks a tab, the IM token
 * connects the IM, and Back twice within 800 ms leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private BackendServer backend;
    private ActivityController<MallHomeActivity> controller;
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Logging in before the activity is built means its startup requests are answered for user
        // 10001; the returned server lets tests read what the backend stored.
        backend = AppDriver.loggedIn("10001");
        // setup() runs create, start and resume, so the tab buttons and fragments exist when get()
        // returns.
        controller = Robolectric.buildActivity(MallHomeActivity.class).setup();
        home = controller.get();
        AppDriver.settle();
    }

    /** Clicks a bottom tab and waits until the screen shows text. */
    private String open(RadioButton tab, String text) {
        click(tab);
        // Tab content arrives from the backend asynchronously, so reading the screen right after
        // the click could miss it.
        AppDriver.waitFor(text, () -> screen().contains(text));
        AppDriver.print(home);
        return screen();
    }

    private String screen() {
        // The assertions match substrings of this joined text, where views in a row appear
        // separated by " | ".
        return AppDriver.texts(home.getWindow().getDecorView());
    }

    @Test
    public void mineTabShowsTheProfileAndTheEntries() {
        String shown = open(home.mallMineButton, "小明");
        // 小明 is an experience officer (cxoTag), so his grid starts with 体验官.
        assertTrue(shown.contains("体验官 | 我的任务 | 我的资源"));
        assertTrue(shown.contains("待付款 | 待发货 | 待收货 | 待评价 | 售后/退款"));
        // The mall entries come with the answer about his store, which may come after his profile.
        AppDriver.waitFor("the mall entries", () -> screen().contains("商城权益"));
        assertTrue(screen().contains("我的收藏 | 收货地址 | 我的店铺 | 博客圈 | 商城权益"));
    }

    @Test
    public void mallTabShowsCategoriesSeckillAndGoods() {
        String shown = open(home.mallHomeButton, "新鲜草莓奶油蛋糕 6寸");
        assertTrue(shown.contains("美食 | 数码 | 文具"));
        // All three flash-sale slot times must appear in the time bar together.
        assertTrue(shown.contains("00:00") && shown.contains("12:00") && shown.contains("18:00"));
        AppDriver.waitFor("a seckill item", () -> screen().contains("马上抢"));
        assertTrue(screen().contains("12人付款"));
    }

    @Test
    public void cartTabListsTheCartByStoreAndTotalsTheChoice() {
        String shown = open(home.mallCarButton, "小红甜品店");
        // Each cart row reads title, unit price, minus button, count and plus button.
        assertTrue(shown.contains("新鲜草莓奶油蛋糕 6寸 | 39.0 | - | 2 | +"));
        assertTrue(shown.contains("抹茶千层蛋糕切块 | 18.0 | - | 1 | +"));
        click(home.findViewById(R.id.totalCheckBox));
        // Selecting everything totals 2 × 39.0 + 1 × 18.0 = 96.0 over 2 + 1 = 3 items.
        assertTrue(screen().contains("¥96.0 | 去结算(3)"));
    }

    @Test
    public void promotionTabShowsTaskPricesAndResources() {
        open(home.mediaButton, "0.1元/人");
        // The resources come with an answer of their own.
        AppDriver.waitFor("the resources", () -> screen().contains("院校资源\n30.00"));
        String shown = screen();
        assertTrue(shown.contains("0.5元/人"));
        assertTrue(shown.contains("邀请的资源\n12.50"));
        assertTrue(shown.contains("院校资源\n30.00"));
    }

    @Test
    public void theIndexExtraPicksTheTab() {
        // With no "index" extra, the activity starts with mallRightButton checked.
        assertTrue(home.mallRightButton.isChecked());
        // newIntent delivers the intent to the running activity, and index 4 selects the mine tab.
        controller.newIntent(new Intent(home, MallHomeActivity.class).putExtra("index", 4));
        AppDriver.waitFor("the mine tab", () -> screen().contains("小明"));
        assertTrue(home.mallMineButton.isChecked());
        controller.newIntent(new Intent(home, MallHomeActivity.class).putExtra("index", 9));
        // An index of 9 leaves the mine tab checked instead of switching to another tab.
        assertTrue(home.mallMineButton.isChecked());
    }

    @Test
    public void theImTokenFromTheBackendConnectsTheIm() {
        String imToken = backend.getStore().imToken("10001");
        // The token is saved under "rongIMToken" only after an asynchronous request, which is why
        // the test waits.
        AppDriver.waitFor("the IM token", () -> imToken.equals(PreferenceUtils.getString(home, "rongIMToken")));
        assertEquals(imToken, PreferenceUtils.getString(home, "rongIMToken"));
        assertEquals("10001", RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void backTwiceWithin800MsLeavesTheApp() throws InterruptedException {
        pressBack();
        // The first press only shows the exit toast and does not finish the activity.
        AppDriver.waitForToast(home.getString(R.string.press_exit));
        // The presses are timed by the wall clock: one after 900 ms only warns again.
        Thread.sleep(900);
        // 900 ms exceeds the 800 ms window, so this press counts as a new first press.
        pressBack();
        assertFalse(home.isFinishing());
        // This press follows within 800 ms, so the activity finishes and the IM no longer reports
        // a current user.
        pressBack();
        assertTrue(home.isFinishing());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    private void pressBack() {
        // Only ACTION_DOWN is dispatched; idling the main looper runs the toast and finish work
        // that the key press posts.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
