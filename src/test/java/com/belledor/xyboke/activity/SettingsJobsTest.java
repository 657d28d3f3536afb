/*
 * Robolectric tests that drive the settings, help, sharing and viewer screens as the seeded user
 * 10001. Each test logs in through AppDriver in setUp and keeps the returned backend, whose store
 * a test seeds before opening the screen that reads it, and whose url method gives the addresses
 * the screens are expected to load. Most tests begin with openMine, which opens MallHomeActivity
 * on its Mine tab. clickEntry then taps a grid entry by its label, and AppDriver.next takes the
 * activity that the current one started, so each step follows the app's own navigation.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.util.CommonUtils;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.VideoInfo;
import com.belledor.xyboke.view.VersionUpgradeDialogView;
import com.vincent.filepicker.activity.VideoPickActivity;

import cn.jzvd.Jzvd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Settings, help, sharing and the remaining screens, as the seeded user 小明 (10001):
 * the agreement's pages, the settings screen's version rows and about page, help and the service
 * centre, sharing to QQ, and viewing pictures and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The server behind the logged-in session. Tests seed its store and compare loaded URLs
     * against backend.url.
     */
    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Logging in before every test means each screen opens as 小明 without passing through the
        // login screens.
        backend = AppDriver.loggedIn("10001");
        context = RuntimeEnvironment.getApplication();
    }

    /** The home screen on its Mine tab, once the user's grid is shown. */
    private static MallHomeActivity openMine() {
        MallHomeActivity home = AppDriver.start(MallHomeActivity.class);
        click(home.mallMineButton);
        // Waiting for both the name and the 联系客服 entry makes sure the user's grid has loaded
        // before clickEntry looks up labels in it.
        AppDriver.waitFor("the Mine tab", () -> shown(home).contains("小明") && shown(home).contains("联系客服"));
        return home;
    }

    /** Clicks the Mine grid entry labelled label. */
    private static void clickEntry(MallHomeActivity home, String label) {
        AppDriver.clickEntry(home.findViewById(R.id.itemRecycler), label);
    }

    /**
     * Reads a bundled asset whole as UTF-8. try-with-resources closes the stream even when reading
     * throws.
     */
    private String asset(String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theAgreementsLinksOpenTheBundledPages() throws Exception {
        WelcomeGuideActivity welcome = AppDriver.start(WelcomeGuideActivity.class);
        // Starting the welcome screen shows the agreement dialog, whose content text carries both
        // links as ClickableSpans.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans promises no order, so the links are sorted by start offset. Index 0 is then the
        // first link in the text and pairs with expected[0]. Each expected row holds the asset
        // file, the page title, and the name shown between 《》 that is also the file's own title
        // tag.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String[][] expected = {{"licensing.html", "服务协议", "本应用用户服务协议"}, {"privacy.html", "隐私政策", "隐私权政策"}};
        for (int i = 0; i < expected.length; i++) {
            ClickableSpan link = links[i];
            assertEquals("《" + expected[i][2] + "》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            // The span's onClick is called with the content view, as a tap would. Each click
            // starts a new QuestionAnswerActivity, which next takes from welcome.
            link.onClick(content);
            QuestionAnswerActivity page = next(welcome, QuestionAnswerActivity.class);
            assertEquals("file:///android_asset/" + expected[i][0], shadowOf(page.shareWebView).getLastLoadedUrl());
            assertEquals(expected[i][1], page.topbar.titleView.getText().toString());
            assertTrue(asset(expected[i][0]).contains("<title>" + expected[i][2] + "</title>"));
        }
    }

    @Test
    public void settingsOfferTheUpgradeAndShowAboutUs() {
        int installed = CommonUtils.getInstance(context).getVersionCode();
        // Offering installed + 1 without force and with a download path makes settings show the
        // upgrade dialog on opening. For example, an installed code of 1 makes the store offer 2.
        backend.getStore().setLatestVersion(installed + 1, false, "files/app-release.apk");
        MallHomeActivity home = openMine();
        click(home.findViewById(R.id.settingIcon));
        SettingCenterActivity settings = next(home, SettingCenterActivity.class);
        assertEquals("当前版本：" + CommonUtils.getInstance(context).getVersionName(), settings.versionName.getText().toString());
        // The dialog is started by the settings screen itself; no click is needed to reach it.
        VersionUpgradeDialogView upgrade = next(settings, VersionUpgradeDialogView.class);
        click(upgrade.upgradeButton);
        // Upgrade hands the full backend URL of the seeded path to a browser with ACTION_VIEW, and
        // then the dialog closes itself.
        Intent browser = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.url("files/app-release.apk"), browser.getDataString());
        assertTrue(upgrade.isFinishing());
        // Bugly has no upgrade of its own to offer here.
        click(settings.findViewById(R.id.version_upgrade_LinearLayout));
        assertEquals("已是最新版本", settings.versionName.getText().toString());
        click(settings.aboutUsLinearLayout);
        AboutActivity about = next(settings, AboutActivity.class);
        assertTrue(shown(about).contains(about.getString(R.string.about_us_title)));
    }

    @Test
    public void settingsShowTheVersionAndBuglyAnswersTheUpgradeRow() {
        MallHomeActivity home = openMine();
        click(home.findViewById(R.id.settingIcon));
        SettingCenterActivity settings = next(home, SettingCenterActivity.class);
        // Nothing newer is seeded here, so no upgrade dialog opens, and the label keeps the
        // installed version name.
        assertEquals("当前版本：1.0", settings.versionName.getText().toString());
        // Bugly, started by MyApplication, answers from its own store (its server is out of reach).
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped so that anything printed during the click is captured. It is
        // restored in finally, so later output is not lost even if the click throws.
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            click(settings.findViewById(R.id.version_upgrade_LinearLayout));
        } finally {
            System.setErr(err);
        }
        // An exception that is caught and printed instead of thrown would not fail the click, so
        // the captured output is searched for it.
        assertFalse(log.toString(), log.toString().contains("NullPointerException"));
        assertEquals("已是最新版本", settings.versionName.getText().toString());
    }

    @Test
    public void helpTheServiceCentreAndTheEarningGuide() throws Exception {
        MallHomeActivity home = openMine();
        clickEntry(home, "联系客服");
        ServiceCenterActivity service = next(home, ServiceCenterActivity.class);
        // ACTION_DIAL opens the dialer with the number from resources filled in; the test only
        // checks the Intent.
        click(service.service_phone);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + service.getString(R.string.service_phone_number), dial.getDataString());
        clickEntry(home, "创富攻略");
        EarnMoneyActivity earn = next(home, EarnMoneyActivity.class);
        assertTrue(shown(earn).contains(earn.getString(R.string.earn_money_guide)));

        // The promotion tab's views exist only after the switch, so findViewById returns null
        // until then. The wait checks both that the button is present and that it is shown.
        click(home.mediaButton);
        AppDriver.waitFor("the promotion tab", () -> home.findViewById(R.id.pulic_Button) != null
                && home.findViewById(R.id.pulic_Button).isShown());
        click(home.findViewById(R.id.pulic_Button));
        PromotionActivity news = next(home, PromotionActivity.class);
        click(news.findViewById(R.id.question_imageView));
        QuestionAnswerActivity faq = next(news, QuestionAnswerActivity.class);
        assertEquals(faq.getString(R.string.FAQ), faq.topbar.titleView.getText().toString());
        assertEquals(backend.url("help/QAH5.html"), shadowOf(faq.shareWebView).getLastLoadedUrl());
        // A real HTTP request to the loaded address proves that the backend serves the help page
        // with status 200 and the expected text.
        URL help = new URL(shadowOf(faq.shareWebView).getLastLoadedUrl());
        HttpURLConnection page = (HttpURLConnection) help.openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("怎样参加推广任务"));
        }
    }

    @Test
    public void sharingToQqReportsWhatQqDid() {
        MallHomeActivity home = openMine();
        clickEntry(home, "我的邀请");
        InvitationActivity invite = next(home, InvitationActivity.class);
        // The invite code arrives from the backend after the screen opens, so the share buttons
        // are used only once it is shown.
        AppDriver.waitFor("the invite code", () -> "邀请码：XM1001".equals(invite.inviteCode.getText().toString()));
        click(invite.findViewById(R.id.share_qq));
        // With QQ not installed, sharing reports failure. Installing its package through the
        // shadow package manager lets the share go ahead, and the result reported is a cancel.
        AppDriver.waitForToast("分享失败");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(context.getPackageManager()).installPackage(qq);
        click(invite.findViewById(R.id.share_qq));
        AppDriver.waitForToast("取消分享");

        // Read-and-share (no entry leads to it): the link's own times by default, or times chosen.
        ReadShareActivity read = AppDriver.start(ReadShareActivity.class);
        // By default the link's own clip times are used: the time pickers are disabled but still
        // show a value.
        assertTrue(read.linkClippingTimeRadioButton.isChecked());
        assertFalse(read.startLayout.isEnabled());
        assertFalse(read.startTimeValues.getText().toString().isEmpty());
        // Choosing custom times enables both the start picker and the end picker.
        click(read.linkDefinitionTimeRadioButton);
        assertTrue(read.startLayout.isEnabled() && read.endLayout.isEnabled());
    }

    @Test
    public void viewingPicturesAndVideosFullScreen() throws Exception {
        MallHomeActivity home = openMine();
        click(home.findViewById(R.id.logo));
        ActivityFullScreenActivity avatar = next(home, ActivityFullScreenActivity.class);
        AppDriver.waitFor("the avatar", () -> avatar.fullImageView.getDrawable() != null);

        // With no video on the phone the local-video picker says it found none.
        SearchLocalVideoActivity none = AppDriver.start(SearchLocalVideoActivity.class);
        // The scan runs before any video file exists, so the picker shows its empty view.
        AppDriver.waitFor("the empty scan", () -> none.mLoadView.empty.isShown());
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        // mkdirs returns true only when it created the directory, so this expects Movies to be
        // absent beforehand.
        assertTrue(clip.getParentFile().mkdirs());
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        // A second picker scans again now that the file exists. Child 1 of the switcher is the
        // list, holding exactly one row.
        SearchLocalVideoActivity picker = AppDriver.start(SearchLocalVideoActivity.class);
        AppDriver.waitFor("the found video", () -> picker.mViewSwitcher.getDisplayedChild() == 1
                && picker.videoRecyclerView.getChildCount() == 1);
        click(picker.videoRecyclerView.getChildAt(0));
        click(picker.topbar.backView);
        // Picking a row and then pressing back returns RESULT_OK, with the chosen file in the
        // videoInfo extra.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        VideoInfo picked = (VideoInfo) shadowOf(picker).getResultIntent().getSerializableExtra("videoInfo");
        assertEquals(clip.getAbsolutePath(), picked.getFilePath());

        // A picked video plays in the JiaoZi player, which goes full screen and back.
        MallPublicArticleActivity article = AppDriver.start(MallPublicArticleActivity.class);
        // pickVideo returns the Intent that the article screen started, and it also sets the
        // chosen path as the player's data source.
        Intent pick = AppDriver.pickVideo(article, clip.getAbsolutePath());
        assertEquals(VideoPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), article.detailPlayer.jzDataSource.getCurrentUrl().toString());
        // Registers media info for the path, a duration of 3000 ms and no preparation delay, so
        // that the shadowed MediaPlayer can prepare the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(article.detailPlayer.startButton);
        click(article.detailPlayer.fullscreenButton);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, article.detailPlayer.screen);
        // backPress returns true when it has left full screen, so the player should be back in
        // normal mode.
        assertTrue(Jzvd.backPress());
        assertEquals(Jzvd.SCREEN_NORMAL, article.detailPlayer.screen);
        // Jzvd keeps its players statically, so they are released here to keep playback from
        // carrying into the next test.
        Jzvd.releaseAllVideos();
    }
}
