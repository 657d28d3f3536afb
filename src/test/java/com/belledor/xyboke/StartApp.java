/*
 * A single Robolectric test that walks the first-run path in order, printing each screen through
 * AppDriver. It resets the backend, grants permissions, starts the welcome screen and accepts the
 * agreement dialog. It then swipes the guide, logs in by password and opens the home screen.
 */
package com.belledor.xyboke;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;

import android.widget.TextView;

import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.activity.MallHomeActivity;
import com.belledor.xyboke.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): runs the app under Robolectric against the backend stand-in,
 * from the launcher through the first-run agreement and guide to the login screen, logs in as a
 * seeded user and opens the home screen, printing each screen reached. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend stand-in at " + AppDriver.backend().getBaseUrl());
        AppDriver.grantPermissions();
        WelcomeGuideActivity welcome = AppDriver.start(WelcomeGuideActivity.class);
        // The agreement dialog is the latest one shown once the welcome screen is set up, and it
        // is accepted before the guide is swiped.
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree);
        click(agree);
        AppDriver.print(welcome);
        AppDriver.enterFromTheGuide(welcome);
        LoginActivity login = next(welcome, LoginActivity.class);
        // pwdLogin is clicked before the fields are filled, so the login uses the password form,
        // and the second field receives 123456.
        click(login.pwdLogin);
        login.phoneEditText.setText("13800000001");
        login.codeEditText.setText("123456");
        System.out.println("[start] log in as 13800000001");
        click(login.loginButton);
        MallHomeActivity home = next(login, MallHomeActivity.class);
        // settle() gives the home screen's first requests a fixed time to answer before its texts
        // are printed.
        AppDriver.settle();
        AppDriver.print(home);
    }
}
