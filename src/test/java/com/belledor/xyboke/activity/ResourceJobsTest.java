/*
 * Covers resource, duty, class, district-agent and circle screens, checking their text and the
 * backend store after each action. setUp logs in as 10001 and builds MallHomeActivity, and
 * AppDriver.settle lets its startup requests finish before any click. becomeAgent edits the stored
 * user in place before a screen is opened, so the screens request it with the new role.
 * oldHomeMine reaches the older home's mine tab, where the duty and class screens start. Results
 * from dialogs are relayed by hand with receiveResult, against intents peeked before next consumes
 * them.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.tapRow;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.await;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.MyResourceFragment;
import com.belledor.xyboke.view.AddDepartmentDialogView;
import com.belledor.xyboke.view.BindResourceDialogView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource jobs from the home screen MallHomeActivity, as the seeded user 小明 (10001): my
 * resources and the invited users' media, duties and members (from the older home screen's
 * personal centre), the district agent and the boke circle, each against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest {

    private BackendServer backend;
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.loggedIn("10001");
        // Built directly with Robolectric rather than through AppDriver.start, so the settle call
        // below is what lets its startup work finish.
        home = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        AppDriver.settle();
    }

    /** Clicks the row at position of the shown list under id in root, as a user taps it. */
    private static void clickRow(Activity activity, View root, int listId, int position) {
        // Called for its effect before the lookup: findViewHolderForAdapterPosition returns only
        // rows already bound, and a null here would fail on itemView.
        shown(activity);
        RecyclerView list = root.findViewById(listId);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The older home screen, as the bind-resource tip's close button opens it, on its mine tab. */
    private static HomeActivity oldHomeMine() {
        BindResourceDialogView tip = AppDriver.start(BindResourceDialogView.class);
        click(tip.findViewById(R.id.close_ImageView));
        HomeActivity old = AppDriver.next(tip, HomeActivity.class);
        click(old.mineButton);
        // await returns the screen text once it contains the name, so the tab has loaded when this
        // helper returns.
        await(old, "小明");
        return old;
    }

    /** Makes 小明 a certified agent in the given role (1 school agent, 2 class agent). */
    private void becomeAgent(int role) {
        // The store's user object is changed in place; screens opened afterwards request it with
        // these values.
        JsonObject me = backend.getStore().user("10001");
        me.addProperty("role", role);
        // ident 1 is set together with the role, marking the agent as certified.
        me.addProperty("ident", 1);
    }

    @Test
    public void aSchoolAgentPassesAnApplicationAndAddsADepartment() {
        becomeAgent(1);
        HomeActivity old = oldHomeMine();
        click(old.findViewById(R.id.my_duty_layout));
        DutyManagerActivity duty = AppDriver.next(old, DutyManagerActivity.class);
        // 小红 asks to be a student of 小明's class 2022级1班.
        assertTrue(await(duty, "小红").contains("院系管理 | 小红 | 学生 | 2024-05-02 10:00:00 | 审核中"));
        // tapRow taps the list row whose text contains the given name.
        tapRow(duty, "小红");
        FunctionDutyActivity apply = AppDriver.next(duty, FunctionDutyActivity.class);
        assertTrue(shown(apply).contains("13800000002 | 学生 | 小红 | 通过 | 拒绝 | 删除身份 | 2022级1班"));
        click(apply.topbar.getRightView());
        // The progress query on the top bar is refused while the application is still pending.
        AppDriver.waitForToast("审核通过后才能查询进度");
        // The screen's requests name only 小明: 通过 rules on the one application waiting under him.
        click(apply.passButton);
        AppDriver.waitFor("the ruling", apply::isFinishing);
        AppDriver.waitForToast("提交成功");
        // Passing sets duty dt1 to status 1 and gives user 10002 role 7.
        assertEquals(1, backend.getStore().get("duties", "dt1").get("status").getAsInt());
        assertEquals(7, backend.getStore().user("10002").get("role").getAsInt());

        // The departments of his school, and one added through the dialog.
        click(duty.exchangeDetailRadioButton);
        await(duty, "外国语学院");
        click(duty.findViewById(R.id.add_department_Button));
        // Peeking leaves the intent in the queue for next to consume, while keeping it so the
        // result can be delivered against it.
        Intent asked = shadowOf(duty).peekNextStartedActivityForResult().intent;
        AddDepartmentDialogView dialog = AppDriver.next(duty, AddDepartmentDialogView.class);
        ((EditText) dialog.findViewById(R.id.department_EditText)).setText("艺术学院");
        click(dialog.findViewById(R.id.submit_add_Button));
        shadowOf(duty).receiveResult(asked, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        // The added department appears after the two already held by his school.
        assertTrue(await(duty, "艺术学院").contains("计算机学院 | 外国语学院 | 艺术学院"));

        // 删除身份 on her row, listed anew, takes her passed duty and its role away.
        click(duty.incomeDetailRadioButton);
        assertTrue(await(duty, "小红").contains("院系管理 | 小红 | 学生 | 已通过"));
        tapRow(duty, "小红");
        FunctionDutyActivity passed = AppDriver.next(duty, FunctionDutyActivity.class);
        click(passed.deleteIdentityButton);
        AppDriver.waitFor("the deletion", passed::isFinishing);
        AppDriver.waitForToast("提交成功");
        // Deleting the identity removes the duty record and puts role back to 0.
        assertEquals(null, backend.getStore().get("duties", "dt1"));
        assertEquals(0, backend.getStore().user("10002").get("role").getAsInt());
        // Nothing has passed under him any more.
        tapRow(duty, "小红");
        // A second deletion, with nothing passed left under him, is refused with a failure toast.
        click(AppDriver.next(duty, FunctionDutyActivity.class).deleteIdentityButton);
        AppDriver.waitForToast("提交失败");
    }

    @Test
    public void aClassAgentSeesTheClassMembers() {
        becomeAgent(2);
        HomeActivity old = oldHomeMine();
        click(old.findViewById(R.id.person_layout));
        // The class screen opens from person_layout once the role is 2.
        ClassManagerActivity clas = AppDriver.next(old, ClassManagerActivity.class);
        String shown = await(clas, "小红");
        assertTrue(shown, shown.contains("0.00 | 小红 | 学生 | 2024-05-02 10:00:00 | 审核中"));
        tapRow(clas, "小红");
        FunctionDutyActivity apply = AppDriver.next(clas, FunctionDutyActivity.class);
        assertTrue(shown(apply).contains("13800000002 | 学生 | 小红"));
    }

    @Test
    public void theDistrictAgentDetailListsTheRegionsSchoolsAndTasks() {
        // agent 1 is set before the detail screen is built, so its requests are made as an agent.
        backend.getStore().user("10001").addProperty("agent", 1);
        // No screen of the app starts it (DistrictAgentActivity lists nothing): opened with the
        // region extras it reads, for 上海市.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistrictAgentDetailActivity.class)
                .putExtra("provinceID", 310000);
        DistrictAgentDetailActivity detail = Robolectric.buildActivity(DistrictAgentDetailActivity.class, intent)
                .setup().get();
        String shown = await(detail, "南方职业学院");
        // Its two tasks by 小红: 500 and 200 relays at 1.00 and 0.50 yuan, 12 of the first done.
        assertTrue(shown, shown.contains("南方职业学院 | 1个班级 | 任务数：2 | 600.00 | 已完成 | 12.00 | 0.00"));
        assertFalse(shown.contains("北方示范大学"));
        click(detail.exchangeDetailRadioButton);
        shown = await(detail, "完成率");
        // The rate is 12 done of 500 relays, 12 / 500 = 2.40%.
        assertTrue(shown, shown.contains("小红 | 完成率：2.40% | 任务数：500 | 500.00 | 阅读数 | 0 | 0.00"));
    }

    @Test
    public void myResourcesListTheInvitedUsersAndTheirMedia() {
        click(home.mediaButton);
        // The media tab shows the 12.50 earned from invited resources before the manager is
        // opened.
        await(home, "邀请的资源\n12.50");
        click(home.findViewById(R.id.my_invitation_RadioButton));
        ResourceManagerActivity resources = AppDriver.next(home, ResourceManagerActivity.class);
        // The pool figure confirms the manager has loaded before the tab switch.
        await(resources, "私域流量池\n5.00");
        click(resources.findViewById(R.id.my_invitation_RadioButton));
        String shown = await(resources, "小红");
        // 小明 invited 小红 (12.50 earned from her), who invited one more.
        assertTrue(shown.contains("1人； | 1人； | 2024-04-01 | 12.50 | 1级 | 小红"));
        // The invited list's fragment is found by its class-name tag.
        View invited = resources.getSupportFragmentManager()
                .findFragmentByTag(MyResourceFragment.class.getName()).getView();
        clickRow(resources, invited, R.id.resource_Content_RecyclerView, 0);
        LowerLevelShowActivity lower = AppDriver.next(resources, LowerLevelShowActivity.class);
        shown = await(lower, "甜品爱好者群");
        // startsWith and endsWith anchor the name at the top of the page and the group count at
        // its end.
        assertTrue(shown.startsWith("小红") && shown.contains("200 | 已通过 | 甜品爱好者群") && shown.endsWith("1个 |"));
    }

    @Test
    public void theCircleRanksMembersAndOpensOnesPage() {
        click(home.mallMineButton);
        await(home, "博客圈");
        tapRow(home, "博客圈");
        BokeCirclesActivity circle = AppDriver.next(home, BokeCirclesActivity.class);
        // The barrage line names who published the open tasks.
        await(circle, "小明发布了推广任务：校园开放日推广");
        // The barrage names 小红 too: wait for her row in the list itself.
        AppDriver.waitFor("the ranked members",
                () -> !shown(circle).isEmpty() && AppDriver.texts(circle.contentRecyclerView).contains("小红"));
        // Only the list's own texts are taken, so the names in the barrage cannot spoil the order
        // check.
        String shown = AppDriver.texts(circle.contentRecyclerView);
        // Ranked by earnings: 小明 (47.50) before 小红 (0.00).
        assertTrue(shown.indexOf("小明") < shown.indexOf("小红") && shown.contains("群成员：200人"));
        tapRow(circle, "小红");
        BokerInformationActivity info = AppDriver.next(circle, BokerInformationActivity.class);
        await(info, "甜品店主");
        assertEquals("1", info.see.getText().toString());
        assertEquals("0", info.like.getText().toString());
        click(info.like);
        // A like raises the shown count from 0 to 1 once the request returns.
        AppDriver.waitFor("the like", () -> "1".contentEquals(info.like.getText()));

        // An impression: an empty one is refused by the dialog, a written one shows on the page.
        click(info.findViewById(R.id.add_friend));
        // Peeked before next consumes it, so the dialog's result can be delivered against this
        // request.
        Intent asked = shadowOf(info).peekNextStartedActivityForResult().intent;
        AddDepartmentDialogView dialog = AppDriver.next(info, AddDepartmentDialogView.class);
        // Submitting the empty dialog is refused with a toast and the dialog stays open.
        click(dialog.findViewById(R.id.submit_add_Button));
        AppDriver.waitForToast("内容不能为空");
        ((EditText) dialog.findViewById(R.id.department_EditText)).setText("手艺好");
        click(dialog.findViewById(R.id.submit_add_Button));
        // The accepted impression comes back as info's activity result and is then shown on the
        // page.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        await(info, "手艺好");
        AppDriver.waitForToast("提交成功");
    }
}
