package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.backend();
        AppDriver.grantPermissions();
    }

    @Test
    public void firstRunAgreementThenGuideThenLogin() {
        WelcomeGuideActivity welcome = AppDriver.start(WelcomeGuideActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView agree = agreement.findViewById(R.id.dialog_agree);
        click(agree);
        click(agree);
        assertTrue(!agreement.isShowing());
        click(welcome.getGoMainBtn());
        next(welcome, LoginActivity.class);
    }

    @Test
    public void passwordLoginOpensTheHomeScreenAndSavesTheUser() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        click(login.pwdLogin);
        login.phoneEditText.setText("13800000001");
        login.codeEditText.setText("123456");
        click(login.loginButton);
        next(login, MallHomeActivity.class);
        java.util.Map<String, String> user = app.util.CommonUtils.readUserInfo(login, "private.txt");
        org.junit.Assert.assertEquals("10001", user.get("uid"));
    }
}
