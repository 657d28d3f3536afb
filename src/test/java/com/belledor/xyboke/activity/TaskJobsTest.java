/*
 * Robolectric tests for the promotion-task flows of the logged-in user 10001, from the home
 * screen's promotion and mine tabs. They browse and share open tasks, upload screenshots, review
 * and delete released tasks, pay them, and release new link and read-count tasks to people, groups
 * or chosen schools. setUp logs in through AppDriver, builds MallHomeActivity and waits for the
 * push prices, so every test starts on the promotion tab with prices loaded. Each sub-screen is
 * taken with next, and picker or dialog results are replayed with shadowOf(...).receiveResult.
 * Most assertions match shown(...) text, where a screen's texts are joined with " | ".
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.find;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;


import com.vincent.filepicker.filter.entity.ImageFile;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.ReceiveOrderFragment;
import com.belledor.xyboke.fragment.ShareLinkFragment;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.ReleaseTaskDialogView;
import com.belledor.xyboke.view.TaskExplainDialog;
import com.belledor.xyboke.view.TopBarView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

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
        // The backend comes back with user 10001 already logged in, so the home screen starts as
        // that user.
        backend = AppDriver.loggedIn("10001");
        // setup runs the home screen through create, start and resume before the tab is clicked.
        home = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        click(home.mediaButton);
        // The push price 0.1元/人 shows that the promotion tab has loaded the prices the later
        // release forms compute with.
        AppDriver.waitFor("the promotion prices", () -> shown(home).contains("0.1元/人"));
    }

    /** The promotion tab's 政务推广 button: the task hall. */
    private PromotionActivity openTaskHall() {
        click(home.findViewById(R.id.governmental_Button));
        PromotionActivity hall = next(home, PromotionActivity.class);
        // After the version check the screen asks AMap for a location; this device has no
        // position, cell or wifi, so the client reports its error (13) and the list loads.
        AppDriver.waitFor("the tasks", () -> shown(hall).contains("转发校园招新文章"));
        // Prints the hall's content, which has no effect on the assertions.
        AppDriver.print(hall);
        return hall;
    }

    private static void clickRow(RecyclerView list, int position) {
        // A row exists only once the list has laid it out, so the wait holds until a view holder
        // for that position is present.
        AppDriver.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theTaskHallListsOpenTasksAndOpensOne() {
        PromotionActivity hall = openTaskHall();
        // The texts are read once; each assertion then matches against the same snapshot.
        String shown = shown(hall);
        // The invitation row first, then the newest open task.
        assertTrue(shown, shown.contains("邀请好友 | 邀请好友注册，即可获得奖励 | 35%"));
        assertTrue(shown.contains("分享甜品店优惠"));
        // The task row shows the per-share reward and the budget left out of the total.
        assertTrue(shown.contains("转发校园招新文章 | 转发一次得1.00元 | 1.00 | 剩余488.00元/共500.00元"));
        // The running tasks end years from now.
        assertTrue(shown, shown.matches("(?s).*剩余时间：\\d+天.*") && !shown.contains("剩余时间：0分"));

        // A link task opens its page with the caller's share address.
        ReceiveOrderFragment tasks = hall.promotionCenterFragment;
        // Row 2 is the link task, which opens ShareActivity.
        clickRow(tasks.orderListRecyclerView, 2);
        ShareActivity share = next(hall, ShareActivity.class);
        WebView page = share.findViewById(R.id.share_webView);
        // The page URL is the task link with the task id t1 and the caller's uid 10001 appended as
        // query parameters.
        assertEquals("https://example.org/article/1?tid=t1&uid=10001", shadowOf(page).getLastLoadedUrl());

        // No task is meant for groups only: the exclusive list is empty, without the invitation row.
        click(tasks.exclusiveRadioButton);
        // The wait holds until the open tasks have left the list.
        AppDriver.waitFor("the exclusive list", () -> !shown(hall).contains("分享甜品店优惠"));
        assertFalse(shown(hall).contains("邀请好友"));
        assertEquals(0, tasks.orderListRecyclerView.getAdapter().getItemCount());
        // Back to the open tasks and, before they arrive, to the exclusive ones: the late open-task
        // reply stays out.
        tasks.onViewClicked(tasks.normalRadioButton);
        click(tasks.exclusiveRadioButton);
        AppDriver.awaitNoRequests();
        assertEquals(0, tasks.orderListRecyclerView.getAdapter().getItemCount());
    }

    /** Clicks a button of the popup window the screen shows last. */
    private static void clickInPopup(int id) {
        // The latest popup is taken from the application's shadow, because the popup is not tied
        // to an activity's window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
        // A button click must also dismiss the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void doingATaskSharesItAndSubmitsScreenshots() throws Exception {
        PromotionActivity hall = openTaskHall();
        clickRow(hall.promotionCenterFragment.orderListRecyclerView, 2);
        ShareActivity share = next(hall, ShareActivity.class);
        // The top bar's right view opens the task explanation, which is started as its own
        // activity.
        click(((TopBarView) share.findViewById(R.id.topbar)).getRightView());
        next(share, TaskExplainDialog.class);

        // 小明 has WeChat groups, but no WeChat here; he has no QQ group to share in.
        click(share.findViewById(R.id.share_layout));
        // Sharing needs the chat client; with none installed, the app shows a toast instead.
        clickInPopup(R.id.share_weChat);
        AppDriver.waitForToast("您还未安装微信客户端");
        click(share.findViewById(R.id.share_layout));
        clickInPopup(R.id.share_qq);
        AppDriver.waitForToast("未安装QQ");

        // A picture-text task opens its details, shared the same way.
        clickRow(hall.promotionCenterFragment.orderListRecyclerView, 1);
        ShareDetailActivity picture = next(hall, ShareDetailActivity.class);
        String shown = shown(picture);
        assertTrue(shown, shown.contains("任务类型： | 分享图文 | 领取状态： | 未认领 | 分享内容： | 分享甜品店优惠"));
        assertTrue(shown.contains("https://example.org/article/2"));
        click(picture.findViewById(R.id.release_Button));
        clickInPopup(R.id.share_weChat);
        // The toast is read directly and not awaited, so it must already be showing when the popup
        // button returns.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // His taken task 分享甜品店优惠: one screenshot per group, uploaded from the gallery.
        click(((TopBarView) hall.findViewById(R.id.topbar)).getRightView());
        MyOrderActivity mine = next(hall, MyOrderActivity.class);
        click(mine.allLayout);
        AppDriver.waitFor("my taken tasks", () -> shown(mine).contains("分享甜品店优惠"));
        // The taken task shows its period as a start and an end date joined by 至.
        assertTrue(shown(mine).contains("2024-05-02 至 2035-06-02"));
        clickRow(mine.orderContentRecyclerView, 0);
        MyOrderDetailActivity detail = next(mine, MyOrderDetailActivity.class);
        RecyclerView groups = detail.findViewById(R.id.group_RecyclerView);
        // Both groups start as not uploaded; the list is read only after this text appears.
        AppDriver.waitFor("the groups", () -> shown(detail).contains("北方示范大学家长群 | （未上传）"));
        assertTrue(shown(detail).contains("计算机学院2022级1班群 | （未上传）"));
        click(detail.findViewById(R.id.submit_button));
        // Submitting with no screenshot is refused.
        AppDriver.waitForToast("请上传截图");

        AppDriver.waitFor("the first group", () -> groups.findViewHolderForAdapterPosition(0) != null);
        click(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_imageView));
        // Tapping a group's picture starts a gallery pick, which must be ACTION_PICK.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri shot = Uri.parse("content://media/external/images/media/7");
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes are registered for the content URI, so the screen can read the picked
        // picture through its ContentResolver.
        shadowOf(detail.getContentResolver()).registerInputStream(shot, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
        // The progress dialog closes when the upload reply has arrived.
        AppDriver.waitFor("the uploaded screenshot", () -> !ShadowProgressDialog.getLatestDialog().isShowing());

        click(detail.findViewById(R.id.submit_button));
        // The detail screen finishes after a successful submit; the toast follows.
        AppDriver.waitFor("the submission", detail::isFinishing);
        AppDriver.waitForToast("提交成功");
        click(mine.allLayout);
        // orderTasks is non-empty once the list has reloaded, so row 0 is laid out from the fresh
        // data.
        AppDriver.waitFor("the list again", () -> !mine.orderTasks.isEmpty());
        clickRow(mine.orderContentRecyclerView, 0);
        MyOrderDetailActivity again = next(mine, MyOrderDetailActivity.class);
        // The row 0 group tapped earlier, the class group, is now under review, while the other
        // group is still not uploaded.
        AppDriver.waitFor("the group under review", () -> shown(again).contains("计算机学院2022级1班群 | （审核中）"));
        assertTrue(shown(again).contains("北方示范大学家长群 | （未上传）"));
    }

    /** The list row (a direct child of a RecyclerView) that shows text. */
    private static View rowWith(View root, String text) {
        View found = find(root, text);
        // The loop stops either at the row or with found null, when text is absent or no
        // RecyclerView is above it; the assertion then names the text.
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        assertNotNull("a row with " + text, found);
        return found;
    }

    @Test
    public void myReleasedTasksAreReviewedAndTheUnpaidOneDeleted() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine page", () -> shown(home).contains("我的任务"));
        click(rowWith(home.getWindow().getDecorView(), "我的任务"));
        MyOrderActivity mine = next(home, MyOrderActivity.class);
        click(mine.myPromotionRadioButton);
        click(mine.findViewById(R.id.promotion_all_layout));
        AppDriver.waitFor("my released tasks", () -> shown(mine).contains("社团招新海报"));
        assertTrue(shown(mine).contains("校园开放日推广"));

        // The unpaid task can be deleted: a long press, then yes in the dialog.
        rowWith(mine.getWindow().getDecorView(), "社团招新海报").performLongClick();
        // A long press opens DeleteDialog as a screen started for a result; RESULT_OK is the
        // confirmation.
        Intent ask = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(DeleteDialog.class.getName(), ask.getComponent().getClassName());
        shadowOf(mine).receiveResult(ask, Activity.RESULT_OK, new Intent());
        AppDriver.waitForToast("删除成功");
        // promotionTasks is non-empty again once the list has reloaded without the deleted task.
        AppDriver.waitFor("the list without it", () -> !mine.promotionTasks.isEmpty());
        assertFalse(shown(mine).contains("社团招新海报"));

        // The running task: 小红's screenshot waits for review; passing it counts one share more.
        click(rowWith(mine.getWindow().getDecorView(), "校园开放日推广"));
        MyPromotionDetailActivity detail = next(mine, MyPromotionDetailActivity.class);
        AppDriver.waitFor("the screenshots", () -> shown(detail).contains("小红"));
        // The screenshot row shows its sender, group and 待审核 status with the two review buttons.
        assertTrue(shown(detail), shown(detail).contains("小红 | 甜品爱好者群 | 状态：待审核 | 不通过 | 通过"));
        // One share counted out of 100 is 1.00% progress.
        assertTrue(shown(detail).contains("转发数 | 1 | 完成进度： | 1.00%"));
        click(detail.findViewById(R.id.passButton));
        // Passing sets the row's status to 已通过.
        AppDriver.waitFor("the review", () -> shown(detail).contains("状态：已通过"));
        AppDriver.waitForToast("提交成功");

        // The schedule, as the class duty screen opens it, counts the passed share.
        ProgressQueryActivity schedule = AppDriver.start(ProgressQueryActivity.class);
        AppDriver.waitFor("the schedule", () -> shown(schedule).contains("完成比例"));
        assertTrue(shown(schedule), shown(schedule).contains("推广总量： | 100 | 推广金额： | 100.00 | 领取人数： | 1"));
        // With the passed share, 2 shares are done out of a total of 100, 2 / 100 = 2.00%, worth
        // 2.00.
        assertTrue(shown(schedule).contains("完成数量： | 2 | 完成金额： | 2.00 | 完成比例： | 2.00%"));
    }

    /** Chooses a way to pay, confirms in the dialog, and lets the bill's reply arrive. */
    private static void pay(OrderPayActivity pay, int way) {
        // way is the id of the payment radio button to check.
        click(pay.findViewById(way));
        click(pay.affirmOrderButton);
        // Confirming payment opens DeleteDialog for a result; RESULT_OK answers yes.
        Intent ask = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(DeleteDialog.class.getName(), ask.getComponent().getClassName());
        shadowOf(pay).receiveResult(ask, Activity.RESULT_OK, new Intent());
        // Settling lets the bill reply arrive before the caller checks whether the screen
        // finished.
        AppDriver.settle();
    }

    @Test
    public void anUnpaidTaskIsPaidFromTheBalanceButNotThroughTheSdks() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine page", () -> shown(home).contains("我的任务"));
        click(rowWith(home.getWindow().getDecorView(), "我的任务"));
        MyOrderActivity mine = next(home, MyOrderActivity.class);
        click(mine.myPromotionRadioButton);
        click(mine.findViewById(R.id.promotion_unPay_layout));
        AppDriver.waitFor("my unpaid task", () -> shown(mine).contains("社团招新海报"));
        click(rowWith(mine.getWindow().getDecorView(), "社团招新海报"));
        MyPromotionDetailActivity detail = next(mine, MyPromotionDetailActivity.class);
        assertTrue(shown(detail).contains("任务状态： | 待支付"));
        click(detail.findViewById(R.id.completed_button));
        OrderPayActivity pay = next(detail, OrderPayActivity.class);
        // 40 shares at 0.50; the balance is 小明's wallet, 350.00.
        assertTrue(shown(pay), shown(pay).contains("订单编号： | t4 | 支付金额： | 20.00 | 账户余额： | 350.00 | 余额支付 | 微信支付 | 支付宝支付 | 确认支付"));
        // Balance payment is checked by default.
        assertTrue(pay.balancePayRadioButton.isChecked());

        // WeChat Pay and Alipay get their orders, but nothing here pays them: the task stays unpaid.
        pay(pay, R.id.weChatPay_RadioButton);
        // Neither external payment completes, so the pay screen stays open after each.
        assertFalse(pay.isFinishing());
        pay(pay, R.id.aliPay_RadioButton);
        AppDriver.waitForToast("支付失败");
        assertFalse(pay.isFinishing());

        // The balance payment goes through and opens the completion screen.
        pay(pay, R.id.balancePay_RadioButton);
        OrderPayCompletedActivity done = next(pay, OrderPayCompletedActivity.class);
        assertTrue(shown(done).contains("支付成功"));
        click(done.findViewById(R.id.completed_button));
        // The completion screen's button leads back to the home screen.
        next(done, MallHomeActivity.class);
        click(mine.findViewById(R.id.promotion_unPay_layout));
        // The unpaid list is reloaded; the paid task has left it.
        AppDriver.waitFor("the unpaid list", () -> mine.promotionTasks.isEmpty() && !shown(mine).contains("社团招新海报"));
    }

    @Test
    public void aLinkTaskIsReleasedToEveryoneAndGoesToPay() throws Exception {
        // Class groups of chosen schools: nothing chosen yet, so nothing to send the order to.
        click(home.findViewById(R.id.target_schools_RelativeLayout));
        clickInPopup(R.id.class_group_Button);
        DesignatedSchoolsActivity schools = next(home, DesignatedSchoolsActivity.class);
        click(schools.send_order_Button);
        // With no schools chosen, sending is refused.
        AppDriver.waitForToast("暂无可选项");
        click(schools.designatedSchoolRelativeLayout);
        // Schools can be chosen only after a region.
        AppDriver.waitForToast("请先选择地区");
        click(schools.districtSelectRelativeLayout);
        next(schools, ProvinceCheckSelectActivity.class);

        // target_men is the release to everyone; its form starts on the share-link fragment.
        click(home.findViewById(R.id.target_men_RelativeLayout));
        ReleaseTaskActivity release = next(home, ReleaseTaskActivity.class);
        ShareLinkFragment link = (ShareLinkFragment) release.mCurrentFrgment;
        // The picture-text and video forms are a tab away.
        click(release.findViewById(R.id.share_pic_Button));
        AppDriver.settle();
        click(release.findViewById(R.id.share_video_Button));
        AppDriver.settle();
        AppDriver.print(release);
        click(release.findViewById(R.id.share_link_Button));
        AppDriver.settle();
        // No link yet: the form says so.
        click(link.nextButton);
        // An empty link is refused before anything else is checked.
        AppDriver.waitForToast("分享链接不能为空");

        link.shareLinkEditText.setText("https://example.org/club");
        link.shareLanguageEditText.setText("社团招新啦");
        link.subtitle_EditText.setText("欢迎加入摄影社");
        // The cover comes from the picture picker; it returns a file on the phone's storage.
        click(link.imageView);
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        // The picker request also heads the plain started-activity queue.
        assertEquals(pick, shadowOf(release).getNextStartedActivity());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/cover.png");
        // mkdirs creates the DCIM folder under external storage before the file is written.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageFile chosen = new ImageFile();
        chosen.setPath("/storage/emulated/0/DCIM/cover.png");
        ArrayList<ImageFile> chosenList = new ArrayList<>();
        chosenList.add(chosen);
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", chosenList));
        // The delete icon on the cover appears once the cover upload has finished.
        AppDriver.waitFor("the uploaded cover", () -> link.deleteImageView.getVisibility() == View.VISIBLE);
        click(link.nextButton);

        // At least 20 shares at 0.50 each (the push prices); WeChat is ticked.
        ReleaseTaskPlatformTranspondActivity platform = next(release, ReleaseTaskPlatformTranspondActivity.class);
        // The minimum 20 shares at 0.50 each is 10.00.
        assertTrue(shown(platform), shown(platform).contains("支付金额： | 10.00"));
        click(platform.weChatAddButton);
        // Ticking weChatAddButton raises the amount from 10.00 to 10.50.
        assertTrue(shown(platform).contains("支付金额： | 10.50"));
        click(platform.nextButton);

        AffirmReleaseTaskActivity affirm = next(platform, AffirmReleaseTaskActivity.class);
        assertTrue(shown(affirm), shown(affirm).contains(
                "分享标题： | 社团招新啦 | 订单金额： | 10.50 | 任务类型： | 分享链接 | 投放对象： | 社会定向投放"));
        click(affirm.affirmReleaseButton);
        OrderPayActivity pay = next(affirm, OrderPayActivity.class);
        assertTrue(shown(pay), shown(pay).contains("支付金额： | 10.50 | 账户余额： | 350.00"));

        // The new task waits unpaid among 小明's released tasks.
        MyOrderActivity mine = AppDriver.start(MyOrderActivity.class);
        click(mine.myPromotionRadioButton);
        click(mine.findViewById(R.id.promotion_unPay_layout));
        AppDriver.waitFor("the released task", () -> shown(mine).contains("社团招新啦"));
    }

    /** The promotion tab's group target: a link task filled in, on to its platform screen. */
    private ReleaseTaskPlatformActivity groupLinkTask() {
        click(home.findViewById(R.id.target_group_RelativeLayout));
        ReleaseTaskActivity release = next(home, ReleaseTaskActivity.class);
        ShareLinkFragment link = (ShareLinkFragment) release.mCurrentFrgment;
        link.shareLinkEditText.setText("https://example.org/club");
        link.shareLanguageEditText.setText("家长会通知");
        link.subtitle_EditText.setText("周五下午三点");
        // The cover is set directly as a backend image URL, so no picker is needed for group
        // tasks.
        link.requestTaskList.setIcon(backend.url("img/cover.png"));
        click(link.nextButton);
        return next(release, ReleaseTaskPlatformActivity.class);
    }

    @Test
    public void aLinkTaskForGroupsFindsTheGroupsFirst() {
        ReleaseTaskPlatformActivity platform = groupLinkTask();
        // WeChat groups are ticked; the groups found (365 members) set the count: 5% of them.
        click(platform.findViewById(R.id.next_Button));
        ReleaseTaskDialogView found = next(platform, ReleaseTaskDialogView.class);
        // 5% of the 365 members found is 18.25, shown as 18 shares; at 5.0 each, 18 × 5.0 = 90.00.
        assertTrue(shown(found), shown(found).contains("5.0x18=90.00"));
        click(found.findViewById(R.id.dialog_hint_text_yes));
        assertTrue(found.isFinishing());
        // The dialog was started for a result from platform; its result code is replayed with no
        // data.
        shadowOf(platform).receiveResult(shadowOf(platform).getNextStartedActivityForResult().intent,
                shadowOf(found).getResultCode(), null);

        AffirmReleaseTaskActivity affirm = next(platform, AffirmReleaseTaskActivity.class);
        assertTrue(shown(affirm), shown(affirm).contains("分享标题： | 家长会通知 | 订单金额： | 90.00"));
        click(affirm.affirmReleaseButton);
        OrderPayActivity pay = next(affirm, OrderPayActivity.class);
        assertTrue(shown(pay).contains("支付金额： | 90.00"));
    }

    /**
     * Opens the picker from asked for, ticks the row showing text under its list's group (1:
     * nationwide provinces; 0 otherwise), confirms with the top bar and hands the result back.
     */
    private static void choose(Activity from, Class<? extends Activity> picker, int group, String text) {
        Activity screen = next(from, picker);
        android.widget.ExpandableListView list = screen.findViewById(R.id.eList);
        // The wait holds until the list has at least group + 1 groups, so expandGroup(group) has a
        // group to open.
        AppDriver.waitFor("the list", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > group);
        list.expandGroup(group);
        AppDriver.waitFor(text, () -> find(list, text) != null);
        // The row is the parent of the text view; every CheckBox among its children is clicked to
        // tick it.
        ViewGroup row = (ViewGroup) find(list, text).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.CheckBox) {
                click(row.getChildAt(i));
            }
        }
        // The top bar's right view confirms the choice, which sets the picker's result before it
        // is replayed into from.
        click(((TopBarView) screen.findViewById(R.id.topbar)).getRightView());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aLinkTaskIsReleasedToTheClassesOfChosenSchools() {
        click(home.findViewById(R.id.target_schools_RelativeLayout));
        clickInPopup(R.id.class_group_Button);
        DesignatedSchoolsActivity schools = next(home, DesignatedSchoolsActivity.class);
        click(schools.districtSelectRelativeLayout);
        choose(schools, ProvinceCheckSelectActivity.class, 1, "北京市");
        click(schools.designatedSchoolRelativeLayout);
        clickInPopup(R.id.school_university_Button);
        // Beijing's university, 北方示范大学: 小明 is its one user so far.
        choose(schools, SchoolCheckSelectActivity.class, 0, "北方示范大学");
        assertTrue(shown(schools), shown(schools).contains("地区 | 1个省份，1个城市  | 学校 | 1所学校"));
        // Only one user matches the chosen university so far, so the order goes to one person.
        assertTrue(shown(schools).contains("派单(1人)"));
        click(schools.designatedProfessionRelativeLayout);
        choose(schools, ProfessionCheckSelectActivity.class, 0, "计算机学院");
        click(schools.designatedGradeRelativeLayout);
        choose(schools, GradeCheckSelectActivity.class, 0, "计算机学院");
        click(schools.designatedClassRelativeLayout);
        choose(schools, ClassCheckSelectActivity.class, 0, "计算机学院/2022级");
        // Ticking the 2022级 row of the school of computing counts as 2 classes, still one person.
        assertTrue(shown(schools), shown(schools).contains("专业 | 1个专业 | 年级 | 1个年级 | 班级 | 2个班级 | 派单(1人)"));

        click(schools.send_order_Button);
        ReleaseTaskActivity release = next(schools, ReleaseTaskActivity.class);
        ShareLinkFragment link = (ShareLinkFragment) release.mCurrentFrgment;
        link.shareLinkEditText.setText("https://example.org/club");
        link.shareLanguageEditText.setText("计算机学院迎新");
        link.subtitle_EditText.setText("九月一日报到");
        link.requestTaskList.setIcon(backend.url("img/cover.png"));
        click(link.nextButton);
        // One person costs the first price tier's 0.30.
        ReleaseTaskPlatformActivity platform = next(release, ReleaseTaskPlatformActivity.class);
        // The price tiers arrive asynchronously; one person at the first tier's 0.30 gives the
        // 0.30 total.
        AppDriver.waitFor("the price tiers", () -> shown(platform).contains("0.30"));
        click(platform.findViewById(R.id.next_Button));
        AffirmReleaseTaskActivity affirm = next(platform, AffirmReleaseTaskActivity.class);
        assertTrue(shown(affirm), shown(affirm).contains("分享标题： | 计算机学院迎新 | 订单金额： | 0.30"));
        assertTrue(shown(affirm).contains("投放对象： | 学校定向投放"));
        assertTrue(shown(affirm).contains("北方示范大学"));
        click(affirm.affirmReleaseButton);
        OrderPayActivity pay = next(affirm, OrderPayActivity.class);
        assertTrue(shown(pay), shown(pay).contains("支付金额： | 0.30"));
    }

    @Test
    public void aReadCountTaskForAWeChatArticleGoesToPay() {
        click(home.findViewById(R.id.target_read_RelativeLayout));
        ReleaseTaskReadTimesActivity read = next(home, ReleaseTaskReadTimesActivity.class);
        // At least 100 reads at 0.10 each (the push prices).
        assertTrue(shown(read), shown(read).contains("阅读单价： | 0.1元 | 阅读量： | - | 100 | + | 最低： | 100"));
        // Only a WeChat official-account article can be read-counted.
        read.shareLinkEditText.setText("https://example.org/club");
        click(read.nextButton);
        // A link that is not an official-account article is refused with 链接格式不正确.
        AppDriver.waitForToast("链接格式不正确");
        read.shareLinkEditText.setText("https://mp.weixin.qq.com/s/open-day");
        read.share_title_EditText.setText("校园开放日");
        // The count typed is stepped on from, and sent.
        read.readAmountEditText.setText("5000");
        // The plus button steps on from the typed 5000 to 5001 reads, and 5001 × 0.10 = 500.10.
        click(read.addButton);
        click(read.nextButton);

        AffirmReleaseTaskActivity affirm = next(read, AffirmReleaseTaskActivity.class);
        assertTrue(shown(affirm), shown(affirm).contains(
                "分享标题： | 校园开放日 | 订单金额： | 500.10 | 任务类型： | 分享链接 | 投放对象： | 社会定向投放"));
        click(affirm.affirmReleaseButton);
        OrderPayActivity pay = next(affirm, OrderPayActivity.class);
        assertTrue(shown(pay), shown(pay).contains("支付金额： | 500.10"));
    }

    @Test
    public void aGroupTaskLeavesOutATradeAndTakesTheGroupsItSearched() {
        ReleaseTaskPlatformActivity platform = groupLinkTask();

        click(platform.industryLinearLayout);
        ReleaseTaskMoreSelectActivity trades = next(platform, ReleaseTaskMoreSelectActivity.class);
        AppDriver.waitFor("the trades", () -> shown(trades).contains("美食餐饮"));
        // The trade is clicked through its label's parent, the flow layout's item.
        click((View) find(trades.industryFlowLayout, "美食餐饮").getParent());
        click(trades.findViewById(R.id.select_industry_Button));
        // The chosen trade is replayed into the platform screen, which then shows it as left out.
        shadowOf(platform).receiveResult(trades.getIntent(), shadowOf(trades).getResultCode(), shadowOf(trades).getResultIntent());

        // The trade is left out of the groups looked for; a keyword, changed on the search
        // screen, finds the parents' group.
        platform.searchEditText.setText("学院");
        click(platform.searchButton);
        SearchCrowdResourceActivity search = next(platform, SearchCrowdResourceActivity.class);
        AppDriver.waitFor("the class group", () -> shown(search).contains("计算机学院2022级1班群"));
        search.searchEditText.setText("北方");
        click(search.findViewById(R.id.search_Button));
        AppDriver.waitFor("the parents' group", () -> shown(search).contains("北方示范大学家长群"));
        assertFalse(shown(search), shown(search).contains("计算机学院2022级1班群"));
        // The new search finds one group of 120 members and no longer lists the class group.
        assertTrue(shown(search).contains("已为您搜索到：微信群1个，共120人；"));
        click(search.findViewById(R.id.select_all_CheckBox));
        click(search.findViewById(R.id.submit_search_Button));
        // Select all followed by submit returns the found group, which is replayed into the
        // platform screen.
        shadowOf(platform).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // 5% of its 120 members is 6 shares at 5.00 each.
        assertTrue(shown(platform), shown(platform).contains("美食餐饮 | 下一步 | 30.00"));
        assertTrue(shown(platform).contains("已选择：1个微信资源； | + | 6 | -"));
        click(platform.nextButton);
        AffirmReleaseTaskActivity affirm = next(platform, AffirmReleaseTaskActivity.class);
        assertTrue(shown(affirm), shown(affirm).contains("分享标题： | 家长会通知 | 订单金额： | 30.00"));
        click(affirm.affirmReleaseButton);
        OrderPayActivity pay = next(affirm, OrderPayActivity.class);
        assertTrue(shown(pay).contains("支付金额： | 30.00"));
    }
}
