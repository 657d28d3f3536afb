package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.amap.api.location.AMapLocation;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.ReceiveOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task (promotion) jobs, from the home screen's promotion tab as 小明 (10001) clicks through
 * them, against the tasks the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private BackendServer backend;
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        AppDriver.grantPermissions();
        String token = backend.getStore().login("10001");
        CommonUtils.writeUserInfo(RuntimeEnvironment.getApplication(), "10001", token, "XM1001", true, "private.txt");
        home = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        click(home.mediaButton);
        AppDriver.waitFor("the promotion prices", () -> screen(home).contains("0.1元/人"));
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** The promotion tab's 政务推广 button: the task hall. */
    private PromotionActivity openTaskHall() {
        click(home.findViewById(R.id.governmental_Button));
        PromotionActivity hall = next(home, PromotionActivity.class);
        ReceiveOrderFragment tasks = hall.promotionCenterFragment;
        // After the version check the screen asks for a location; AMap cannot locate here, so
        // its client reports a failure (12: no location permission or service) as it would.
        AppDriver.waitFor("the location request", () -> tasks.locationClient != null);
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(12);
        tasks.locationListener.onLocationChanged(failed);
        AppDriver.waitFor("the tasks", () -> screen(hall).contains("转发校园招新文章"));
        AppDriver.print(hall);
        return hall;
    }

    private static void clickRow(RecyclerView list, int position) {
        AppDriver.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theTaskHallListsOpenTasksAndOpensOne() {
        PromotionActivity hall = openTaskHall();
        String shown = screen(hall);
        // The invitation row first, then the newest open task.
        assertTrue(shown, shown.contains("邀请好友 | 邀请好友注册，即可获得奖励 | 35%"));
        assertTrue(shown.contains("分享甜品店优惠"));
        assertTrue(shown.contains("转发校园招新文章 | 转发一次得1.00元 | 1.00 | 剩余488.00元/共500.00元"));

        // A link task opens its page with the caller's share address.
        ReceiveOrderFragment tasks = hall.promotionCenterFragment;
        clickRow(tasks.orderListRecyclerView, 2);
        ShareActivity share = next(hall, ShareActivity.class);
        WebView page = share.findViewById(R.id.share_webView);
        assertEquals("https://example.org/article/1?tid=t1&uid=10001", shadowOf(page).getLastLoadedUrl());

        // No task is meant for groups only: the exclusive list is empty, without the invitation row.
        click(tasks.exclusiveRadioButton);
        AppDriver.waitFor("the exclusive list", () -> !screen(hall).contains("分享甜品店优惠"));
        assertFalse(screen(hall).contains("邀请好友"));
        assertEquals(0, tasks.orderListRecyclerView.getAdapter().getItemCount());
    }
}
