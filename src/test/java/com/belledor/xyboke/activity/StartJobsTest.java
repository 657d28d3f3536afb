/*
 * Drives the app's first screens end to end under Robolectric, against the in-process backend that
 * AppDriver provides. Each test starts one activity, acts on its real views through AppDriver's
 * click and text helpers, then checks both the screen and what the backend or the saved user file
 * holds. setUp runs before every test: it fetches the backend the tests read and grants the
 * permissions before any activity starts. Replies from the backend arrive asynchronously, so tests
 * poll with waitFor and waitForToast instead of asserting at once.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import app.util.CommonUtils;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start and the account jobs: first run, password login, SMS-code login. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Kept so a test can read what the server recorded, such as the SMS code it issued or the user
     * it signed up.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        AppDriver.grantPermissions();
    }

    @Test
    public void firstRunAgreementThenGuideThenLogin() {
        WelcomeGuideActivity welcome = AppDriver.start(WelcomeGuideActivity.class);
        // The welcome screen shows the agreement dialog by itself on start, so the latest dialog
        // is taken to be that agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView agree = agreement.findViewById(R.id.dialog_agree);
        assertEquals(welcome.getString(R.string.accept), agree.getText().toString());
        click(agree);
        assertFalse(agreement.isShowing());
        // After agreeing, the go-main button stays hidden until enterFromTheGuide has walked
        // through the guide.
        assertFalse(welcome.getGoMainBtn().isShown());
        AppDriver.enterFromTheGuide(welcome);
        next(welcome, LoginActivity.class);
    }

    @Test
    public void refusingTheAgreementTwiceClosesTheApp() {
        WelcomeGuideActivity welcome = AppDriver.start(WelcomeGuideActivity.class);
        TextView disagree = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_disagree);
        click(disagree);
        // One refusal leaves the screen open; only the second finishes it, so both states are
        // checked in order.
        assertFalse(welcome.isFinishing());
        click(disagree);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void passwordLoginOpensTheHomeScreenAndSavesTheUser() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        click(login.pwdLogin);
        login.phoneEditText.setText("13800000001");
        login.codeEditText.setText("123456");
        click(login.loginButton);
        next(login, MallHomeActivity.class);
        // The login is proven by reading the user file back: it holds uid 10001 for this phone and
        // a non-empty token.
        Map<String, String> user = CommonUtils.readUserInfo(login, "private.txt");
        assertEquals("10001", user.get("uid"));
        assertFalse(user.get("token").isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        click(login.pwdLogin);
        login.phoneEditText.setText("13800000001");
        login.codeEditText.setText("wrong");
        click(login.loginButton);
        // The login button is disabled while the request runs, so its being enabled again marks
        // that the refusal has arrived.
        AppDriver.waitFor("the refusal", () -> login.loginButton.isEnabled());
        AppDriver.waitForToast(login.getString(R.string.login_password_error));
        // A refused login must start no screen and write no user file.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(CommonUtils.readUserInfo(login, "private.txt"));
    }

    @Test
    public void smsCodeLoginSignsUpANewPhone() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        login.phoneEditText.setText("13900000009");
        click(login.codeText);
        // The code button's label switches to the getting text at once, before the backend
        // answers.
        assertTrue(login.codeText.getText().toString().endsWith(login.getString(R.string.verification_number_getting)));
        // The code is read from the backend, as a phone would receive it, polling until the server
        // has issued one.
        AppDriver.waitFor("the SMS code", () -> backend.smsCode("13900000009") != null);
        login.codeEditText.setText(backend.smsCode("13900000009"));
        click(login.loginButton);
        next(login, MallHomeActivity.class);
        // The phone exists in the backend's store only because the code login signed it up.
        assertEquals("13900000009", backend.getStore().userByPhone("13900000009").get("phone").getAsString());
    }

    @Test
    public void aMalformedPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        login.phoneEditText.setText("12345");
        click(login.codeText);
        AppDriver.waitForToast(login.getString(R.string.phone_number_tip));
        // settle lets any queued work run first, so a null code afterwards means no request was
        // sent, not that one was still pending.
        AppDriver.settle();
        assertNull(backend.smsCode("12345"));
    }
}
