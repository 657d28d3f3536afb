/*
 * Checks the settings screen's account actions end to end in Robolectric: password reset by SMS
 * code, changing the bound phone, log-out, WeChat and Alipay authorisation, and the upgrade gate.
 * Before each test, setUp resets the backend and logs in user 10001. openSettings then reaches
 * settings the way a user does and waits until the bound phone has loaded. Each test works the
 * real screens, passes activity results back by hand where one screen starts another, and checks
 * both what the screens show and what the backend store holds afterwards.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.util.CommonUtils;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.VersionUpgradeDialogView;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs behind the settings screen: password reset, phone change, log out, authorising
 * WeChat/Alipay, and the version gate.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The number the reset screen is expected to show for user 10001, and the key under which the
     * backend records SMS codes sent to it.
     */
    private static final String PHONE = "13800000001";

    /**
     * Replaced in every setUp, so no store change carries over between tests.
     */
    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen starts, because screens read the saved login when they are
        // created.
        backend = AppDriver.loggedIn("10001");
        context = RuntimeEnvironment.getApplication();
    }

    /** Home screen, Mine tab, settings icon: the settings screen, once it shows the bound phone. */
    private SettingCenterActivity openSettings() {
        MallHomeActivity home = AppDriver.start(MallHomeActivity.class);
        click(home.mallMineButton);
        // The settings icon belongs to the Mine tab's content, which only exists once the tab
        // switch has run, so findViewById can return null at first.
        AppDriver.waitFor("the Mine tab", () -> home.findViewById(R.id.settingIcon) != null
                && home.findViewById(R.id.settingIcon).isShown());
        click(home.findViewById(R.id.settingIcon));
        SettingCenterActivity settings = next(home, SettingCenterActivity.class);
        // The phone arrives by request, and the screen masks all but the first three and last four
        // digits: 13800000001 shows as 138****0001.
        AppDriver.waitFor("the bound phone", () -> "138****0001".equals(settings.phoneNumberValues.getText().toString()));
        return settings;
    }

    @Test
    public void resetPasswordWithAnSmsCode() {
        SettingCenterActivity settings = openSettings();
        click(settings.passwordUpdateLinearLayout);
        UpdatePSWDActivity reset = next(settings, UpdatePSWDActivity.class);
        assertEquals(PHONE, reset.phoneNumberValues.getText().toString());
        // Tapping the code text makes the app ask the backend to send an SMS, and the backend
        // records the code so the test can read it.
        click(reset.verificationCodeText);
        AppDriver.waitFor("the SMS code", () -> backend.smsCode(PHONE) != null);
        String code = backend.smsCode(PHONE);
        reset.newPswdEditText.setText("newpass1");
        // Enters a code sure to differ from the real one: if the sent code is 1111 it types 2222,
        // otherwise 1111.
        reset.verificationCodeEditText.setText(code.equals("1111") ? "2222" : "1111");
        click(reset.updatePswdSaveButton);
        AppDriver.waitForToast(reset.getString(R.string.verificationCode_error));
        // A wrong code only shows the toast; the screen stays open for another try.
        assertFalse(reset.isFinishing());
        reset.verificationCodeEditText.setText(code);
        click(reset.updatePswdSaveButton);
        AppDriver.waitFor("the reset", reset::isFinishing);
        // The password is read straight from the store, which shows the new one reached the
        // backend.
        assertEquals("newpass1", backend.getStore().user("10001").get("password").getAsString());
    }

    @Test
    public void changeTheBoundPhone() {
        SettingCenterActivity settings = openSettings();
        click(settings.safePhoneLinearLayout);
        ChangePhoneNumberActivity change = next(settings, ChangePhoneNumberActivity.class);
        // Asking for a code before a new number is entered only shows a tip, and the button stays
        // clickable, so it can be tapped again below.
        click(change.verificationCodeText);
        AppDriver.waitForToast(change.getString(R.string.input_new_mobile_tips));
        assertTrue(change.verificationCodeText.isClickable());
        change.newMobileEditText.setText("13900000123");
        // Saving with an empty code is refused locally with its own toast.
        click(change.bindPhoneSaveButton);
        AppDriver.waitForToast(change.getString(R.string.verificationCode_null));
        click(change.verificationCodeText);
        AppDriver.waitFor("the SMS code", () -> backend.smsCode("13900000123") != null);
        change.bindPhoneCodeEditText.setText(backend.smsCode("13900000123"));
        click(change.bindPhoneSaveButton);
        AppDriver.waitForToast(change.getString(R.string.bind_success));
        assertTrue(change.isFinishing());
        assertEquals("13900000123", backend.getStore().user("10001").get("phone").getAsString());
    }

    @Test
    public void logOutAfterConfirming() {
        SettingCenterActivity settings = openSettings();
        AppDriver.waitFor("the IM login", () -> "10001".equals(RongIMClient.getInstance().getCurrentUserId()));
        // A late IM token answer would log in again after the log-out.
        AppDriver.awaitNoRequests();
        click(settings.exitLinearLayout);
        // The confirmation is an Activity, so it is reached through the intent settings started.
        DeleteDialog dialog = next(settings, DeleteDialog.class);
        assertEquals(settings.getString(R.string.is_exit), dialog.dialogHintTextContext.getText().toString());
        click(dialog.findViewById(R.id.dialog_hint_text_yes));
        assertTrue(dialog.isFinishing());
        // Robolectric does not hand results back by itself, so the dialog's result code and intent
        // go to settings as the system would deliver them.
        shadowOf(settings).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Log-out must delete the saved login file and leave the IM client with no current user.
        assertNull(CommonUtils.readUserInfo(settings, "private.txt"));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void withoutWeChatOrAlipayNothingIsAuthorised() {
        SettingCenterActivity settings = openSettings();
        click(settings.findViewById(R.id.weChatAuthLayout));
        // The test device has no WeChat client, so the settings entry stops at a toast.
        AppDriver.waitForToast("您还未安装微信客户端");

        AuthActivity auth = AppDriver.start(AuthActivity.class);
        click(auth.wechatBtn);
        // On the auth screen the toast is already shown once the click's work has run, and the
        // button label stays unchanged.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("微信授权", auth.wechatBtn.getText().toString());
        click(auth.aliBtn);
        // Alipay reports its answer in an AlertDialog whose message starts with the auth_failed
        // text; the WeChat button must stay usable afterwards.
        AppDriver.waitFor("the Alipay answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog answer = ShadowDialog.getLatestDialog();
        TextView message = answer.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith(auth.getString(R.string.auth_failed)));
        assertTrue(auth.wechatBtn.isEnabled());
    }

    /** Cancels the forced-upgrade dialog that screen opened, and checks that screen closes. */
    private static void cancelForcedUpgrade(Activity screen) {
        VersionUpgradeDialogView forced = next(screen, VersionUpgradeDialogView.class);
        // Child 0 of the switcher is the forced layout; the optional one below shows child 1.
        assertEquals(0, forced.mViewSwitcher.getDisplayedChild());
        assertTrue(forced.url.endsWith("files/app-release.apk"));
        click(forced.findViewById(R.id.cancel_Button));
        // Cancelling returns a result that, once delivered, must make the opening screen finish,
        // so the app cannot be used without upgrading.
        shadowOf(screen).receiveResult(forced.getIntent(), shadowOf(forced).getResultCode(), shadowOf(forced).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aForcedUpgradeClosesTheScreenAnOptionalOneCanBeDismissed() {
        // One above the installed code, so every check sees a newer version; the boolean marks it
        // forced or optional.
        int installed = CommonUtils.getInstance(context).getVersionCode();
        backend.getStore().setLatestVersion(installed + 1, true, "files/app-release.apk");
        // Both screens run the version check on start, and each must close on cancel.
        cancelForcedUpgrade(AppDriver.start(HomeActivity.class));
        cancelForcedUpgrade(AppDriver.start(PromotionActivity.class));

        backend.getStore().setLatestVersion(installed + 1, false, "files/app-release.apk");
        SettingCenterActivity settings = openSettings();
        // With an optional upgrade, settings opens the dialog itself, and cancelling closes only
        // the dialog.
        VersionUpgradeDialogView optional = next(settings, VersionUpgradeDialogView.class);
        assertEquals(1, optional.mViewSwitcher.getDisplayedChild());
        click(optional.findViewById(R.id.cancel_Button));
        assertTrue(optional.isFinishing());
        assertFalse(settings.isFinishing());
    }
}
