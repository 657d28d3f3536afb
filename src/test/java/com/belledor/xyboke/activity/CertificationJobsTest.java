/*
 * Robolectric tests that, as user 10001 on a freshly reset store, open the self-media tab of
 * ResourceManagerActivity, drive the group and person certification screens, and check the records
 * the store ends with. openMyMedia keeps the resources screen in a field, and openUpgrade keeps
 * the group form. finishUpgrade relies on both to hand each closing screen's result up the chain,
 * upgrade to form to resources, with receiveResult. Pickers are driven through their NumberPicker
 * wheels, and gallery picks are answered with a generated PNG.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.tapRow;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.find;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PersonPageBean;
import com.belledor.xyboke.fragment.MeMediaResourceFragment;
import com.belledor.xyboke.view.AddSchoolDialog;
import com.belledor.xyboke.view.BindResourceDialogView;
import com.belledor.xyboke.view.DeleteDialog;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The certification jobs, each from the home screen MallHomeActivity as the seeded
 * user 小明 (10001), through the promotion tab's resources to his self-media groups: the advanced
 * (screenshot) certification of a group, binding a new WeChat group and upgrading a group to a
 * parents' or class group of a school.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    private BackendServer backend;
    /**
     * Set by openMyMedia. Every later helper that lays out the group list or hands a result back
     * reads it, so openMyMedia must run first.
     */
    private ResourceManagerActivity resources;
    /**
     * Set by openUpgrade and read by finishUpgrade, which passes the upgrade's result to the form
     * and then the form's result to resources.
     */
    private AdvancedCertificationQQActivity form;

    @Before
    public void setUp() throws Exception {
        // Each test gets the fresh seed with 10001 logged in; tests that add store records do so
        // after this.
        backend = AppDriver.loggedIn("10001");
    }

    /** Home → promotion tab → my resources → the self-media tab, showing 小明's count groups and accounts. */
    private void openMyMedia(int count) {
        // count is the N in the header 我的私域流量池N个: 2 for the seed, 3 after a test adds an account,
        // 1 after a deletion.
        MallHomeActivity home = AppDriver.start(MallHomeActivity.class);
        click(home.mediaButton);
        AppDriver.waitFor("the promotion tab", () -> shown(home).contains("邀请的资源"));
        // The wait above ensures the promotion tab has loaded before its invitation button is
        // clicked.
        click(home.findViewById(R.id.my_invitation_RadioButton));
        resources = next(home, ResourceManagerActivity.class);
        click(resources.findViewById(R.id.we_media_RadioButton));
        AppDriver.waitFor("my groups", () -> shown(resources).contains("我的私域流量池" + count + "个"));
    }

    /** The list of groups laid out, so that its rows can be clicked. */
    private RecyclerView groupList() {
        // Laid out at 1080x1920 so the adapter binds its rows and findViewHolderForAdapterPosition
        // returns a holder rather than null. It is called again whenever the list may have
        // changed.
        RecyclerView groups = resources.findViewById(R.id.resource_Content_RecyclerView);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        return groups;
    }

    /** Answers the gallery pick the screen asked for with a small picture. */
    private static void pickPicture(Activity screen, String id) {
        // getNextStartedActivityForResult consumes the pick request, which must be an ACTION_PICK
        // intent.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A distinct id per call gives each pick its own content URI, so the screenshot and
        // head-image streams do not overwrite each other.
        Uri picked = Uri.parse("content://media/external/images/" + id);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 20x20 ARGB bitmap compressed to PNG gives the screen real image bytes to decode and
        // upload.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver's shadow serves these bytes when the app opens the picked URI.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // RESULT_OK with the URI as data is the shape of a gallery answer.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, with no up, so the view sees a touch begin but no click; the
        // trade field below is opened this way.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void advancedCertificationSendsTheGroupScreenshot() {
        openMyMedia(2);
        RecyclerView groups = groupList();
        View first = groups.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppDriver.texts(first), AppDriver.texts(first).contains("计算机学院2022级1班群"));
        click(first.findViewById(R.id.authentication_ImageView));
        AdvancedCertificationActivity cert = next(resources, AdvancedCertificationActivity.class);
        // The seeded groups are already certified: the user deletes the shown screenshot to send a new one.
        assertEquals(cert.getString(R.string.check_pass), cert.tipStatusValuesTextView.getText().toString());
        // Deleting the shown screenshot hides its layout, so the next submission is refused for
        // lack of an image.
        click(cert.findViewById(R.id.delete_imageView));
        assertEquals(View.GONE, cert.showImageViewLayout.getVisibility());
        click(cert.findViewById(R.id.submit_check_Button));
        AppDriver.waitForToast(cert.getString(R.string.upload_image_not_null));

        click(cert.findViewById(R.id.open_album_ImageButton));
        pickPicture(cert, "2");
        AppDriver.waitFor("the uploaded shot on screen", () -> cert.showImageViewLayout.getVisibility() == View.VISIBLE
                && cert.tipRelativeLayout.getVisibility() == View.GONE);
        // After the upload the screen keeps the URL the backend returned under its files/ path,
        // and that URL is what gets submitted.
        assertTrue(cert.imageUrl.startsWith(backend.getBaseUrl() + "files/"));
        click(cert.findViewById(R.id.submit_check_Button));
        AppDriver.waitFor("the submission", cert::isFinishing);
        AppDriver.waitForToast(cert.getString(R.string.submit_success_checking));
        // The store keys an advanced bind by the uid and the screen's platform joined with a
        // hyphen, and records the screenshot URL with status 1.
        JsonObject bound = backend.getStore().get("highBinds", "10001-" + cert.platform);
        assertEquals(cert.imageUrl, bound.get("shot").getAsString());
        assertEquals(1, bound.get("status").getAsInt());
    }

    @Test
    public void bindANewWeChatGroupWithItsTrade() {
        openMyMedia(2);
        // The fragment is found with its class name as tag. Its add button opens a popup menu
        // whose WeChat-group entry starts the form.
        MeMediaResourceFragment media = (MeMediaResourceFragment) resources.getSupportFragmentManager()
                .findFragmentByTag(MeMediaResourceFragment.class.getName());
        click(media.getView().findViewById(R.id.add_ResourceText));
        click(media.menuWindow.getContentView().findViewById(R.id.select_WeChat_crowd));
        AdvancedCertificationQQActivity add = next(resources, AdvancedCertificationQQActivity.class);
        // Displayed child 1 is the form side of the switcher, so the fields below exist once this
        // wait ends.
        AppDriver.waitFor("the form", () -> add.mViewSwitcher.getDisplayedChild() == 1);
        assertTrue(shown(add).contains("添加微信群"));
        add.QQCrowdName.setText("校园美食分享群");
        click(add.submitCheckButton);
        // Submitting with only a name is refused until a trade is chosen.
        AppDriver.waitForToast(add.getString(R.string.select_industry));

        touch(add.industryValues);
        SelectIndustryForGroupActivity trades = next(add, SelectIndustryForGroupActivity.class);
        AppDriver.waitFor("the trades", () -> shown(trades).contains("美食餐饮"));
        // The label's parent is the clickable entry in the flow layout, so the click goes there.
        click((View) find(trades.industryFlowLayout, "美食餐饮").getParent());
        click(trades.selectIndustryButton);
        // The trade screen's result is passed back by hand, after which the field shows the chosen
        // trade.
        shadowOf(add).receiveResult(trades.getIntent(), shadowOf(trades).getResultCode(), shadowOf(trades).getResultIntent());
        assertEquals("美食餐饮", add.industryValues.getText().toString());

        add.peopleNumberEditText.setText("45");
        add.introduceEditText.setText("分享学校周边的美食和优惠");
        // With no screenshot yet its delete icon is gone; it turns visible once the picked picture
        // shows.
        assertEquals(View.GONE, add.deleteImageView.getVisibility());
        click(add.imageView);
        pickPicture(add, "3");
        AppDriver.waitFor("the screenshot", () -> add.deleteImageView.getVisibility() == View.VISIBLE);
        click(add.head_imageView);
        pickPicture(add, "4");
        AppDriver.waitFor("the head image", () -> add.head_deleteImageView.getVisibility() == View.VISIBLE);
        click(add.submitCheckButton);
        // Bound and waiting for review: the notice closes the screen and the list shows the new group.
        DeleteDialog notice = next(add, DeleteDialog.class);
        // The notice is answered with RESULT_OK directly instead of clicking through it, which
        // finishes the form.
        shadowOf(add).receiveResult(notice.getIntent(), Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());
        // The form's result reaches resources, which reloads the list, now holding three entries.
        shadowOf(resources).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        AppDriver.waitFor("the new group", () -> shown(resources).contains("我的私域流量池3个"));
        // The new group's id is not known to the test, so it is found in the store by name; group
        // stays null if the bind never reached the store.
        JsonObject group = null;
        for (JsonObject g : backend.getStore().list("groups")) {
            if ("校园美食分享群".equals(g.get("name").getAsString())) {
                group = g;
            }
        }
        assertEquals("10001", group.get("ownerId").getAsString());
        // 美食餐饮 is stored as trade 2, and the 45 members typed in are stored as a number.
        assertEquals(2, group.get("trade").getAsInt());
        assertEquals(45, group.get("members").getAsInt());
        assertEquals(1, group.get("status").getAsInt());
    }

    /** Sets the wheels of the picker on screen, first to last, and confirms it. */
    private static void pick(Activity screen, int... values) {
        // The picker is the latest dialog. Its wheels are gathered in layout order, which is the
        // order the values are applied in.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker, wheels);
        // Only as many wheels as values are set. A call with no values keeps the defaults and just
        // confirms, as the province pickers do.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // The confirm button is found by the app's ok string within the dialog.
        click(find(picker, screen.getString(R.string.ok)));
    }

    private static void collectWheels(View root, List<NumberPicker> wheels) {
        // A NumberPicker is collected without descending into it, so its inner views are not
        // searched.
        if (root instanceof NumberPicker) {
            wheels.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectWheels(((ViewGroup) root).getChildAt(i), wheels);
            }
        }
    }

    /** The first group's form → its upgrade menu → the upgrade screen for the button chosen. */
    private UpgradePatriarchGroup openUpgrade(int button) {
        openMyMedia(2);
        // Clicking the row itself, not its certify icon, opens the group's form.
        click(groupList().findViewHolderForAdapterPosition(0).itemView);
        form = next(resources, AdvancedCertificationQQActivity.class);
        AppDriver.waitFor("the group's form", () -> form.mViewSwitcher.getDisplayedChild() == 1);
        assertEquals("计算机学院2022级1班群", form.QQCrowdName.getText().toString());
        // A certified plain group offers the upgrade: a WeChat parents' or class group.
        assertEquals(View.VISIBLE, form.topbar.getRightView().getVisibility());
        click(form.topbar.getRightView());
        // button chooses the menu entry: patriarch_group_Button for a parents' group,
        // class_group_Button for a class group.
        click(form.menuWindow.getContentView().findViewById(button));
        return next(form, UpgradePatriarchGroup.class);
    }

    /** Sets the school system and the year of entry, submits, and follows the results back to the list. */
    private void finishUpgrade(UpgradePatriarchGroup upgrade, int system, int year) {
        click(upgrade.findViewById(R.id.child_school_Layout));
        pick(upgrade, system);
        click(upgrade.findViewById(R.id.child_school_year_Layout));
        // The year wheel counts from 1900, so 2022 is set as 122 and shows as 2022年.
        pick(upgrade, year - 1900);
        assertEquals(year + "年", upgrade.schoolYearValuesTextView.getText().toString());
        click(upgrade.findViewById(R.id.upgrade_submit_Button));
        AppDriver.waitFor("the upgrade", upgrade::isFinishing);
        AppDriver.waitForToast(upgrade.getString(R.string.submit_success));
        // Results go back in order: the upgrade's to the form, which then finishes, and the form's
        // to resources, which re-reads the list.
        shadowOf(form).receiveResult(upgrade.getIntent(), shadowOf(upgrade).getResultCode(), null);
        assertTrue(form.isFinishing());
        shadowOf(resources).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        // The list is read again: the group now wears its badge.
        AppDriver.waitFor("the upgraded group's badge", () -> groupList().findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.group_type_imageView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void upgradeACertifiedGroupToAParentsGroupOfItsUniversity() {
        UpgradePatriarchGroup upgrade = openUpgrade(R.id.patriarch_group_Button);
        // The parents' form shows 家长群信息, and submitting before a school is chosen is refused.
        assertTrue(shown(upgrade).contains("家长群信息"));
        click(upgrade.findViewById(R.id.upgrade_submit_Button));
        AppDriver.waitForToast(upgrade.getString(R.string.input_school_tips));

        click(upgrade.findViewById(R.id.child_school_RelativeLayout));
        SchoolProvenceSelectActivity school = next(upgrade, SchoolProvenceSelectActivity.class);
        click(school.schoolProvinceLayout);
        // No values, so the province picker's default is confirmed; the wait below expects that
        // province's single university.
        pick(school);
        AppDriver.waitFor("the universities of Beijing", () -> school.schoolListView.getAdapter().getCount() == 1);
        // The row view is built straight from the adapter, so it can be clicked without laying out
        // the list.
        View first = school.schoolListView.getAdapter().getView(0, null, school.schoolListView);
        assertEquals("北方示范大学", AppDriver.texts(first).replace(" |", ""));
        // Selecting row 0 is what makes the confirm button visible.
        school.schoolListView.performItemClick(first, 0, 0);
        assertEquals(View.VISIBLE, school.schoolOkButton.getVisibility());
        click(school.schoolOkButton);
        shadowOf(upgrade).receiveResult(school.getIntent(), shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertEquals("北方示范大学", upgrade.childSchoolValuesTextView.getText().toString());

        // A university's major comes from the three wheels: study type, major type, major.
        click(upgrade.findViewById(R.id.child_profession_Layout));
        // Wheels 0, 0, 0 choose the first study type, major type and major, shown as 工学/计算机科学与技术
        // and stored as mid GXJS.
        pick(upgrade, 0, 0, 0);
        assertEquals("工学/计算机科学与技术", upgrade.childProfessionValuesTextView.getText().toString());
        // System wheel 1 shows 4年制 and is stored as year 4; 2022 is stored as the group's grade.
        finishUpgrade(upgrade, 1, 2022);
        assertEquals("4年制", upgrade.childSchoolSystemValuesTextView.getText().toString());
        JsonObject group = backend.getStore().get("groups", "gp1");
        // groupType 1 marks a parents' group; the class-group test below expects 2.
        assertEquals(1, group.get("groupType").getAsInt());
        assertEquals("1", group.get("schoolId").getAsString());
        assertEquals("GXJS", group.get("mid").getAsString());
        assertEquals(4, group.get("year").getAsInt());
        assertEquals(2022, group.get("grade").getAsInt());
    }

    @Test
    public void upgradeToAClassGroupOfASeniorHighTheUserAdds() {
        UpgradePatriarchGroup upgrade = openUpgrade(R.id.class_group_Button);
        assertTrue(shown(upgrade).contains("班级群信息"));
        click(upgrade.findViewById(R.id.child_school_RelativeLayout));
        SchoolProvenceSelectActivity school = next(upgrade, SchoolProvenceSelectActivity.class);
        // With senior high chosen, the province pick finds no schools, so the screen suggests
        // adding one.
        click(school.seniorHighRadioButton);
        click(school.schoolProvinceLayout);
        pick(school);
        AppDriver.waitForToast(school.getString(R.string.add_school_tip));

        // A name the city already has is refused; a new one is added and picked.
        addSchool(school, "北方示范大学");
        AppDriver.waitForToast(school.getString(R.string.school_exist_tip));
        addSchool(school, "北京市第一实验中学");
        // Adding a new school picks it and finishes the school screen.
        AppDriver.waitFor("the new school", school::isFinishing);
        shadowOf(upgrade).receiveResult(school.getIntent(), shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertEquals("北京市第一实验中学", upgrade.childSchoolValuesTextView.getText().toString());

        // A senior high's major is one of four choices.
        click(upgrade.findViewById(R.id.child_profession_Layout));
        // For a senior high the major is a popup menu rather than wheels. Its first entry, id
        // patriarch_group_Button, gives 理科, stored as mid GZLK.
        click(upgrade.menuWindow.getContentView().findViewById(R.id.patriarch_group_Button));
        assertEquals("理科", upgrade.childProfessionValuesTextView.getText().toString());
        finishUpgrade(upgrade, 0, 2025);
        JsonObject group = backend.getStore().get("groups", "gp1");
        assertEquals(2, group.get("groupType").getAsInt());
        assertEquals("GZLK", group.get("mid").getAsString());
        // The group's schoolId points at the school just added, so that record is reached through
        // it.
        JsonObject added = backend.getStore().get("schools", group.get("schoolId").getAsString());
        assertEquals("北京市第一实验中学", added.get("name").getAsString());
        assertEquals(2, added.get("stype").getAsInt());
        assertEquals(0, added.get("status").getAsInt());
    }

    @Test
    public void unbindMyWeChatAccount() {
        // A WeChat account (type 1) of 10001 is stored before the tab opens, so the list holds
        // three entries with the account at position 2.
        JsonObject account = new JsonObject();
        account.addProperty("id", "gp9");
        account.addProperty("ownerId", "10001");
        account.addProperty("name", "小明的微信");
        account.addProperty("type", 1);
        account.addProperty("members", 230);
        backend.getStore().put("groups", account);
        openMyMedia(3);
        RecyclerView groups = groupList();
        View wechat = groups.findViewHolderForAdapterPosition(2).itemView;
        // A long press asks for confirmation; the yes answer goes back to resources, which unbinds
        // the account and reloads.
        wechat.performLongClick();
        DeleteDialog confirm = next(resources, DeleteDialog.class);
        click(confirm.findViewById(R.id.dialog_hint_text_yes));
        shadowOf(resources).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        AppDriver.waitFor("the list without the account", () -> shown(resources).contains("我的私域流量池2个"));
        AppDriver.waitForToast(resources.getString(R.string.unbind_success));
        // The record is removed from the store outright, so the lookup gives null.
        assertEquals(null, backend.getStore().get("groups", "gp9"));
    }

    @Test
    public void deleteAGroupAndDemoteAParentsGroup() {
        // gp2 becomes a parents' group before the tab opens. gp1, first in the list, is deleted,
        // after which gp2 sits at position 0.
        backend.getStore().get("groups", "gp2").addProperty("groupType", 1);
        openMyMedia(2);
        // A long press deletes the class group.
        groupList().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        DeleteDialog confirm = next(resources, DeleteDialog.class);
        click(confirm.findViewById(R.id.dialog_hint_text_yes));
        shadowOf(resources).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        AppDriver.waitFor("the list without the class group", () -> shown(resources).contains("我的私域流量池1个"));
        AppDriver.waitForToast(resources.getString(R.string.is_delete_ok));
        assertEquals(null, backend.getStore().get("groups", "gp1"));

        // The parents' group is demoted from its form.
        click(groupList().findViewHolderForAdapterPosition(0).itemView);
        AdvancedCertificationQQActivity group = next(resources, AdvancedCertificationQQActivity.class);
        AppDriver.waitFor("the group's form", () -> group.mViewSwitcher.getDisplayedChild() == 1);
        assertEquals("北方示范大学家长群", group.QQCrowdName.getText().toString());
        // For a parents' group, the top bar's right view asks to demote instead of opening the
        // upgrade menu.
        click(group.topbar.getRightView());
        DeleteDialog demote = next(group, DeleteDialog.class);
        assertEquals(group.getString(R.string.demotion_tips), demote.dialogHintTextContext.getText().toString());
        click(demote.findViewById(R.id.dialog_hint_text_yes));
        shadowOf(group).receiveResult(demote.getIntent(), shadowOf(demote).getResultCode(), shadowOf(demote).getResultIntent());
        AppDriver.waitFor("the demotion", group::isFinishing);
        AppDriver.waitForToast(group.getString(R.string.demotion_success));
        // Demotion stores groupType 0 again.
        assertEquals(0, backend.getStore().get("groups", "gp2").get("groupType").getAsInt());
    }

    /** Types name as a new school and confirms adding it. */
    private static void addSchool(SchoolProvenceSelectActivity school, String name) {
        // The typed name is the school to add. The dialog's result goes back to the school screen,
        // which then asks the backend to add it.
        school.schoolEditText.setText(name);
        click(school.addButton);
        AddSchoolDialog confirm = next(school, AddSchoolDialog.class);
        click(confirm.findViewById(R.id.dialog_hint_text_yes));
        shadowOf(school).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), null);
    }

    /**
     * The identity screen, which nothing in the app opens, as Android starts it with the person
     * page it reads (personal: the person certification's status), and the screen its person row
     * opens.
     */
    private static <T extends Activity> T fromIdentityScreen(int personal, Class<T> opened) {
        // personal is the person certification status the screen reads: -1 leads to
        // PersonCertificationActivity and 1 to UpgradeSchoolAgentActivity in the tests below.
        // company is set to -1 as well.
        PersonPageBean page = new PersonPageBean();
        page.setPersonal(personal);
        page.setCompany(-1);
        // The page travels as the personPageBean extra, the key the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectIdentityAuthenticationActivity.class)
                .putExtra("personPageBean", page);
        SelectIdentityAuthenticationActivity identity = Robolectric.buildActivity(
                SelectIdentityAuthenticationActivity.class, intent).setup().get();
        click(identity.personLayout);
        return next(identity, opened);
    }

    @Test
    public void certifyAsAPersonWithoutARole() {
        PersonCertificationActivity person = fromIdentityScreen(-1, PersonCertificationActivity.class);
        // Waiting until identityNullButton is checked lets the screen finish loading the saved
        // certification before the name is typed.
        AppDriver.waitFor("the saved certification", person.identityNullButton::isChecked);
        person.personNameEditText.setText("王小明");
        click(person.personCertifiactionButton);
        AppDriver.waitFor("the submission", person::isFinishing);
        AppDriver.waitForToast(person.getString(R.string.submit_success));
        JsonObject saved = backend.getStore().get("personals", "10001");
        assertEquals("王小明", saved.get("name").getAsString());
        // A fresh submission is saved with status 0.
        assertEquals(0, saved.get("status").getAsInt());
    }

    @Test
    public void certifyAsTheClassManagerOfAClass() {
        PersonCertificationActivity person = fromIdentityScreen(-1, PersonCertificationActivity.class);
        AppDriver.waitFor("the saved certification", person.identityNullButton::isChecked);
        person.personNameEditText.setText("王小明");
        // With the class manager role chosen, submitting opens ClassAgentActivity instead of
        // saving directly.
        click(person.identityStudentsManagerButton);
        click(person.personCertifiactionButton);
        ClassAgentActivity agent = next(person, ClassAgentActivity.class);
        // The form starts from his profile's school.
        AppDriver.waitFor("his school", () -> "北方示范大学".equals(agent.personSchoolTextView.getText().toString()));
        // and his class's years of study, enrollment year and name.
        String form = shown(agent);
        // Joined with " | ", the texts must show years of study, entry year and class in that
        // order, and no field may read null.
        assertTrue(form, form.contains("4年制 | 入学年份 | 2022 | 年级班级 | 2022级1班") && !form.contains("null"));

        click(agent.schoolRelativeLayout);
        SchoolProvenceSelectActivity school = next(agent, SchoolProvenceSelectActivity.class);
        click(school.schoolProvinceLayout);
        pick(school);
        AppDriver.waitFor("the universities of Beijing", () -> school.schoolListView.getAdapter().getCount() == 1);
        school.schoolListView.performItemClick(school.schoolListView.getAdapter().getView(0, null, school.schoolListView), 0, 0);
        click(school.schoolOkButton);
        shadowOf(agent).receiveResult(school.getIntent(), shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());

        click(agent.departmentRelativeLayout);
        SelectDepartmentActivity department = next(agent, SelectDepartmentActivity.class);
        AppDriver.await(department, "外国语学院");
        // tapRow goes through the list's item click, since the departments are rows of a list.
        tapRow(department, "计算机学院");
        click(department.findViewById(R.id.submit_department_Button));
        shadowOf(agent).receiveResult(department.getIntent(), shadowOf(department).getResultCode(),
                shadowOf(department).getResultIntent());
        assertEquals("计算机学院", agent.personDepartmentTextView.getText().toString());

        click(agent.professionRelativeLayout);
        // Major from wheels 0, 0, 0, system wheel 1 for 4年制, then year wheel 122 for 2022.
        pick(agent, 0, 0, 0);
        click(agent.schoolSystemRelativeLayout);
        pick(agent, 1);
        click(agent.gradeRelativeLayout);
        pick(agent, 2022 - 1900);
        click(agent.gradeClassRelativeLayout);
        SelectGradeClassActivity clas = next(agent, SelectGradeClassActivity.class);
        // Class rows show as 2022级/2022级2班, while the form keeps only the class part.
        AppDriver.await(clas, "2022级/2022级2班");
        tapRow(clas, "2022级/2022级2班");
        click(clas.submitDepartmentButton);
        shadowOf(agent).receiveResult(clas.getIntent(), shadowOf(clas).getResultCode(), shadowOf(clas).getResultIntent());
        assertEquals("2022级2班", agent.gradeClassEditText.getText().toString());

        click(agent.schoolSubmitButton);
        AppDriver.waitFor("the submission", agent::isFinishing);
        AppDriver.waitForToast(agent.getString(R.string.submit_success));
        JsonObject saved = backend.getStore().get("personals", "10001");
        // For the choices above, the store keeps role 5 for class manager, school 1, department 11
        // and class 112.
        assertEquals(5, saved.get("role").getAsInt());
        assertEquals(1, saved.get("school").getAsInt());
        assertEquals(11, saved.get("did").getAsInt());
        assertEquals(112, saved.get("clas").getAsInt());
        assertEquals(2022, saved.get("grade").getAsInt());
    }

    @Test
    public void aCertifiedStudentAppliesToBeTheSchoolAgent() {
        // The seeded user is made a certified student (role 7, ident 1) before the screen starts,
        // and person status 1 opens the agent application.
        JsonObject me = backend.getStore().user("10001");
        me.addProperty("role", 7);
        me.addProperty("ident", 1);
        UpgradeSchoolAgentActivity upgrade = fromIdentityScreen(1, UpgradeSchoolAgentActivity.class);
        AppDriver.waitFor("his certification", () -> "学生".equals(upgrade.identityValuesTextView.getText().toString())
                && "北方示范大学".equals(upgrade.schoolValuesTextView.getText().toString()));
        String shown = shown(upgrade);
        assertTrue(shown, shown.contains("4年制") && shown.contains("40") && !shown.contains("null"));
        click(upgrade.selectUpgradeCheckBox);
        click(upgrade.upgradeSchool);
        click(upgrade.upgradeButton);
        AppDriver.waitForToast(upgrade.getString(R.string.upgrade_success));
        // Kept with his certification, which the person page reads: the school agent, waiting for review.
        JsonObject applied = backend.getStore().get("personals", "10001");
        // Applying stores role 1, the school agent, and resets status to 0.
        assertEquals(1, applied.get("role").getAsInt());
        assertEquals(0, applied.get("status").getAsInt());
        // The person page must then show the school agent title.
        AppDriver.await(olderHomeMine(), upgrade.getString(R.string.school_agent));
    }

    /** The older home screen's mine tab (the person page), as the bind-resource tip's close button opens it. */
    static HomeActivity olderHomeMine() {
        // BindResourceDialogView is started directly, and its close button is what starts
        // HomeActivity.
        BindResourceDialogView tip = AppDriver.start(BindResourceDialogView.class);
        click(tip.findViewById(R.id.close_ImageView));
        HomeActivity old = next(tip, HomeActivity.class);
        click(old.mineButton);
        return old;
    }
}
