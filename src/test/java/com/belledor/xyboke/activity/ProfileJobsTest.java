/*
 * Runs the profile and certification screens from the Mine tab of MallHomeActivity and checks both
 * what they show and what they write to the backend store. setUp logs in as 10001, opens the Mine
 * tab and waits for the nick and the mall-rights entry, so every test starts from a filled grid.
 * Robolectric does not run the activities a screen starts, so each test captures the started
 * intent and feeds back a result with receiveResult, playing the part of the picker, dialog or
 * crop screen. Validation is exercised in order: each missing field is reported by a toast before
 * the next is filled in.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.clickEntry;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.shown;
import static com.belledor.xyboke.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.AddDepartmentDialogView;
import com.belledor.xyboke.view.InvitationDialogView;
import com.google.gson.JsonObject;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile and certification jobs, each from the home screen MallHomeActivity as the
 * seeded user 小明 (10001): his profile, editing it, company certification, the advanced
 * (screenshot) certification of a group, and inviting friends.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private BackendServer backend;
    /**
     * Started fresh in every setUp; tests navigate from it with next, which returns the activity
     * it started.
     */
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.loggedIn("10001");
        home = AppDriver.start(MallHomeActivity.class);
        click(home.mallMineButton);
        // Both texts must be present, because the nick and the grid entries load separately.
        AppDriver.waitFor("the Mine tab", () -> shown(home).contains("小明") && shown(home).contains("商城权益"));
    }

    @Test
    public void myProfileShowsTheAvatarAndTheMallRights() {
        click(home.findViewById(R.id.logo));
        ActivityFullScreenActivity avatar = next(home, ActivityFullScreenActivity.class);
        // The avatar address is built from the backend's base URL, so the full-screen view shows
        // the user's stored icon.
        assertEquals(backend.url("img/u10001.png"), avatar.imageUrl);
        // Entries are found by their label in the second grid, not by position.
        clickEntry(home.findViewById(R.id.itemRecycler2), "商城权益");
        MallCloudRightActivity rights = next(home, MallCloudRightActivity.class);
        // The name field is filled in after a request returns, so it has to be waited for.
        AppDriver.waitFor("the nick", () -> "小明".equals(rights.name.getText().toString()));
    }

    @Test
    public void editTheProfileNeedsANickname() throws IOException {
        click(home.findViewById(R.id.arrows_right));
        UpdatePersonInformationActivity edit = next(home, UpdatePersonInformationActivity.class);
        assertEquals("小明", edit.nicknameValues.getText().toString());
        assertEquals("13800000001", edit.accountValues.getText().toString());
        edit.nicknameValues.setText("");
        click(edit.updateNextButton);
        // An empty nickname is refused with a toast before any update is sent, and the edit screen
        // stays open for the steps below.
        AppDriver.waitForToast(edit.getString(R.string.nickname_not_null));
        // A new avatar picked from the phone's pictures is uploaded and saved with the profile.
        click(edit.findViewById(R.id.changePhoto_TextView));
        // The picker request is captured here so that the fake result below answers exactly that
        // request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        // A real 20×20 PNG is written to external storage, so the upload has an actual file to
        // read.
        File picture = new File(Environment.getExternalStorageDirectory(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageFile picked = new ImageFile();
        picked.setPath("/storage/emulated/0/avatar.png");
        ArrayList<ImageFile> result = new ArrayList<>();
        result.add(picked);
        // The picker returns its choices as a parcelable list under ResultPickImage.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", result));
        // The upload shows a progress dialog, and the dialog being dismissed marks the end of the
        // upload.
        AppDriver.waitFor("the uploaded avatar", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(edit.findViewById(R.id.signature_layout));
        AddDepartmentDialogView sign = next(edit, AddDepartmentDialogView.class);
        sign.departmentEditText.setText("爱读书的程序员");
        click(sign.findViewById(R.id.submit_add_Button));
        // The dialog's result code and intent, as recorded by its shadow, are passed back as
        // edit's activity result, which fills the signature field.
        shadowOf(edit).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("爱读书的程序员", edit.signatureValues.getText().toString());
        edit.nicknameValues.setText("小明同学");
        click(edit.updateNextButton);
        // The edit screen finishes only after the update request has returned.
        AppDriver.waitFor("the update", edit::isFinishing);
        AppDriver.waitForToast(edit.getString(R.string.information_update_success));
        assertEquals("小明同学", backend.getStore().user("10001").get("nick").getAsString());
        assertEquals("爱读书的程序员", backend.getStore().user("10001").get("sign").getAsString());
        // The stored icon now points under the backend's files/ path, which shows the picked
        // avatar was uploaded and saved with the profile.
        assertTrue(backend.getStore().user("10001").get("icon").getAsString().startsWith(backend.getBaseUrl() + "files/"));
    }

    @Test
    public void editTheProfileDetailsOnTheSelectScreen() {
        click(home.findViewById(R.id.arrows_right));
        UpdatePersonInformationActivity edit = next(home, UpdatePersonInformationActivity.class);
        // The fields start with the values seeded for this user.
        assertEquals("男", edit.sexValues.getText().toString());
        assertEquals("热爱生活", edit.signatureValues.getText().toString());
        click(edit.findViewById(R.id.signature_layout));
        AddDepartmentDialogView sign = next(edit, AddDepartmentDialogView.class);
        sign.departmentEditText.setText("周末烤蛋糕的甜品师");
        click(sign.findViewById(R.id.submit_add_Button));
        shadowOf(edit).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        click(edit.findViewById(R.id.sex_layout));
        InformationSelectActivity select = next(edit, InformationSelectActivity.class);
        // The select screen opens with the current sex already checked.
        assertTrue(select.sexMale.isChecked());
        click(select.sexWoman);
        click(select.age3);
        click(select.industry3);
        click(select.findViewById(R.id.ok_Button));
        assertTrue(select.isFinishing());
        // Relaying the select screen's result fills the three fields, which is what the asserts
        // below read.
        shadowOf(edit).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("女", edit.sexValues.getText().toString());
        assertEquals("25-30岁", edit.ageValues.getText().toString());
        assertEquals("教育", edit.industryValues.getText().toString());
        click(edit.updateNextButton);
        AppDriver.waitFor("the update", edit::isFinishing);
        JsonObject user = backend.getStore().user("10001");
        // Choices are stored as codes: the second sex option as "2", the third age and third
        // industry options as "3", while the nick is left as seeded.
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("3", user.get("age").getAsString());
        assertEquals("3", user.get("work").getAsString());
        assertEquals("小明", user.get("nick").getAsString());
        assertEquals("周末烤蛋糕的甜品师", user.get("sign").getAsString());
    }

    @Test
    public void inviteFriendsWithTheCodeAndItsQrCode() {
        clickEntry(home.findViewById(R.id.itemRecycler), "我的邀请");
        InvitationActivity invite = next(home, InvitationActivity.class);
        // The invite code is loaded asynchronously; the share URL and QR image are checked once it
        // shows.
        AppDriver.waitFor("the invite code", () -> "邀请码：XM1001".equals(invite.inviteCode.getText().toString()));
        assertEquals(backend.url("invite?code=XM1001"), invite.shareUrl);
        // The QR code is drawn as a bitmap from the share URL.
        assertTrue(invite.qcImage.getDrawable() instanceof BitmapDrawable);
        click(invite.inviteCompany);
        // Switching to company invitation adds type=company to the share URL and reveals the
        // invite button.
        assertEquals(backend.url("invite?code=XM1001&type=company"), invite.shareUrl);
        assertEquals(View.VISIBLE, invite.inviteButton.getVisibility());
        click(invite.findViewById(R.id.share_weChat));
        // With no share client installed, the share ends in a toast rather than opening another
        // app.
        AppDriver.waitForToast("您还未安装微信客户端");
        click(invite.rightImage);
        // The top-bar right image opens the invitation dialog.
        next(invite, InvitationDialogView.class);
    }

    @Test
    public void companyCertificationWithTheLicenceAndTheCity() {
        clickEntry(home.findViewById(R.id.itemRecycler), "企业认证");
        CompanyCertificationActivity cert = next(home, CompanyCertificationActivity.class);
        // The form is used only after the saved certification for uid 10001 has loaded, so the
        // submits below run against loaded data.
        AppDriver.waitFor("the saved certification", () -> "10001".equals(cert.company.getUid()));
        assertEquals(View.VISIBLE, cert.submitButton.getVisibility());
        click(cert.submitButton);
        // The first submit fails on the missing name; later submits fail on the image and then on
        // the city, each in turn.
        AppDriver.waitForToast(cert.getString(R.string.input_information_name_tips));
        cert.companyNameEditText.setText("校园文具有限公司");
        cert.contactNameEditText.setText("王经理");
        cert.contactNumberEditText.setText("13900000123");
        cert.contactEmailEditText.setText("wang@example.org");
        cert.dutyNameEditText.setText("经理");
        cert.creditCodeEditText.setText("91110000123456789X");
        click(cert.submitButton);
        AppDriver.waitForToast(cert.getString(R.string.image_not_upload));

        click(cert.uploadPhotoView.mainImageView);
        // The popup's album button starts the gallery for a result.
        click(cert.menuWindow.getContentView().findViewById(R.id.open_album_Button));
        Intent album = shadowOf(cert).getNextStartedActivityForResult().intent;
        // A content URI coming back from the album makes the screen ask for a crop next.
        shadowOf(cert).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(cert).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        // imageUrl is set only once the upload answers, so it marks the end of the upload.
        AppDriver.waitFor("the uploaded licence", () -> cert.imageUrl != null);
        assertTrue(cert.imageUrl.startsWith(backend.getBaseUrl() + "files/"));
        click(cert.submitButton);
        AppDriver.waitForToast(cert.getString(R.string.select_city_tip));
        click(cert.findViewById(R.id.province_RelativeLayout));
        // Confirming the region dialog without scrolling takes its first province and district.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cert.getString(R.string.ok)));
        assertEquals("北京市", cert.provinceValueTextView.getText().toString());
        assertEquals("东城区", cert.districtTextView.getText().toString());
        click(cert.submitButton);
        AppDriver.waitFor("the submission", cert::isFinishing);
        AppDriver.waitForToast(cert.getString(R.string.submit_success));
        JsonObject saved = backend.getStore().get("companies", "10001");
        assertEquals("校园文具有限公司", saved.get("name").getAsString());
        assertEquals(cert.imageUrl, saved.get("licensepic").getAsString());
        // A new submission is stored with status 0.
        assertEquals(0, saved.get("status").getAsInt());
        // The person page reads it: a company agent, waiting for review.
        AppDriver.await(CertificationJobsTest.olderHomeMine(), cert.getString(R.string.company_agent));
    }
}
