/*
 * Launch screen that gates entry to the app. On first launch it shows a two-step agreement dialog,
 * and after acceptance it asks for a set of runtime permissions through EasyPermissions. A
 * "FirstOpen" preference chooses between a swipeable three-page guide and a three-second timer
 * that moves on by itself once the permissions are held. In the guide, the dots track the
 * ViewPager page and the last page reveals the enter button. Moving on goes through
 * checkLoginAndEnter, which reads the stored uid and token and opens the mall home or the login
 * screen; a denied permission instead opens a confirm dialog whose OK result exits the whole app.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.GuideViewPagerAdapter;
import com.belledor.xyboke.view.DeleteDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 引导界面
 */
public class WelcomeGuideActivity extends BaseActivity implements OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bottomText)
    ImageView bottomText;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    /**
     * isAgree stays true until the agreement is accepted once; isFirst stays true until FirstOpen
     * is stored as false, either in Load or in checkLoginAndEnter.
     */
    private boolean isAgree, isFirst;
    private Context mContext;
    private String uidString, tokenString;
    private RelativeLayout mainLayout;
    private AlertDialog agreementDialog;
    private Button startBtn, goMainBtn;
    private LinearLayout pointLayout;
    private GuideViewPagerAdapter adapter;
    private List<View> views;
    /**
     * Layouts of the guide pages; the length of this array also sizes the dots array and marks the
     * last page.
     */
    private static final int[] pics = {R.layout.guid_view1, R.layout.guid_view2, R.layout.guid_view3};
    private ImageView[] dots;
    private int currentIndex;
    /**
     * Asset pages opened by the agreement links, passed to QuestionAnswerActivity as shareUrl.
     */
    private static String localContractUrl = "file:///android_asset/licensing.html";
    private static String localPrivacyUrl = "file:///android_asset/privacy.html";
    private ViewPager vp;
    /**
     * 3000 ms in total with 1000 ms ticks, so onFinish fires about three seconds after start.
     */
    private FirstCountTimer timeCountFirst = new FirstCountTimer(3000, 1000);

    /**
     * Moves the enabled state from the old dot to the new one; selecting the current index again
     * changes nothing.
     */
    private void updateCurrentIndex(int index) {
        if (index >= 0 && index <= pics.length && currentIndex != index) {
            dots[index].setEnabled(true);
            dots[currentIndex].setEnabled(false);
            currentIndex = index;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // The result of this dialog comes back in onActivityResult under request code 100.
        Intent intent = new Intent(mContext, DeleteDialog.class);
        intent.putExtra("title", getString(R.string.refuse_Permission));
        startActivityForResult(intent, 100);
    }

    /**
     * EasyPermissions calls this method again once every permission for request code 1001 is
     * granted, so the granted branch also runs after the system prompt.
     */
    @AfterPermissionGranted(1001)
    void Load() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        // With all permissions held, a first launch only clears FirstOpen and leaves the user
        // paging through the guide, while a later launch starts the countdown and shows the bottom
        // image.
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            LogUtil.logError("hasPermissions");
            if (isFirst){
                PreferenceUtils.putBoolean(this, "FirstOpen", false);
            }else {
                timeCountFirst.start();
                bottomText.setVisibility(View.VISIBLE);
            }
        } else {
            // Shows the rationale string and asks the system for the missing permissions; the
            // outcome arrives through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.get_phone_permission), 1001, permissions);
            LogUtil.logError("requestPermissions");
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only logs; the follow-up work happens when Load reruns through its annotation.
        LogUtil.logError("onPermissionsGranted:" + requestCode + ":" + list.size());
    }

    private void initViewPager(View mView) {

        views = new ArrayList<>();
        // 初始化引导图片列表
        for (int i = 0; i < pics.length; i++) {
            // Pages are inflated in pics order, so pager page i is layout pics[i].
            View view = LayoutInflater.from(this).inflate(pics[i], null);
            views.add(view);
        }
        // 初始化Adapter
        vp = (ViewPager) mView.findViewById(R.id.vp_guide);
        adapter = new GuideViewPagerAdapter(views);
        vp.setAdapter(adapter);
        // 绑定回调
        vp.setOnPageChangeListener(new GuidePageListener());
        // 初始化底部小点
        initDots(mView);

    }


    /**
     * 初始化底部小点
     */
    private void initDots(View mView) {
        // Dots are taken from the first children of this row, so it must hold at least pics.length
        // ImageView children.
        LinearLayout ll = (LinearLayout) mView.findViewById(R.id.ll);
        ll.setVisibility(View.VISIBLE);
        dots = new ImageView[pics.length];

        // 循环取得小点图片
        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(false);// 都设为未选中状态
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
        }

        // Page 0 starts as the selected dot, matching the pager's first item.
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);// 设置为选中状态

    }

    /**
     * 页面切换监听
     */
    private class GuidePageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // 参数position 为选中的Item的位置
            updateCurrentIndex(position);
            // 判断是否是最后一页，若是则显示按钮
            if (position == pics.length - 1) {
                // On the last page the dots are hidden and the enter button is shown; paging back
                // does not undo this.
                getPointLayout().setVisibility(View.GONE);
                getGoMainBtn().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击对应的小点，跳转对应的界面
     */
    @Override
    public void onClick(View v) {
        // 点击立即体验或者进入主页 时跳转
        if (v.getTag().equals("enter")) {
            // Dots carry Integer tags, and an Integer never equals this string, so dot taps fall
            // through to the else branch.
            checkLoginAndEnter();
        } else {
            // Dot tags are the positions set in initDots: tapping the third dot gives 2, which
            // scrolls to page 2 and moves the selection.
            int pos = (Integer) v.getTag();
            scrollToPage(pos);//跳转页面
            updateCurrentIndex(pos);
        }
    }

    /**
     * 滑动到指定的页面
     */
    private void scrollToPage(int pos) {
        // Out-of-range positions are ignored instead of being passed to the pager.
        if (pos < 0 || pos >= pics.length) {
            return;
        }
        vp.setCurrentItem(pos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logError("========");

        //请求无标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //请求全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature and fullscreen flags are set before setContentView, because window
        // features must be requested before content is added.
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        mContext = this;
        // Both flags default to true, so a fresh install shows the agreement dialog and the guide.
        isAgree = PreferenceUtils.getBoolean(this, "FIRST_AGREEMENT", true);
        isFirst = PreferenceUtils.getBoolean(this,"FirstOpen",true);
        if (isAgree) {
            showAgreementDialog();
        } else {
            // When the agreement was accepted earlier, the permissions are checked straight away.
            Load();
        }
        // The guide is built whether or not the agreement dialog is showing, so it is ready
        // underneath once the dialog closes.
        if (isFirst){
            View mView = LayoutInflater.from(mContext).inflate(R.layout.activity_guide, null);
            mainLayout = (RelativeLayout) mView.findViewById(R.id.mainLayout);
            goMainBtn = (Button) mView.findViewById(R.id.goMain);
            pointLayout = (LinearLayout) mView.findViewById(R.id.ll);
            mainLayout.setVisibility(View.VISIBLE);
            //进入APP
            goMainBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    checkLoginAndEnter();
                }
            });
            // The guide layout goes inside the bound container; its pager and dot row are then
            // looked up from mView.
            contentContainer.addView(mView);
            initViewPager(mView);
        }
        // The SHA-1 of the app's signing certificate is only written to the log.
        String hash1 = CommonUtils.getSignatureSha1(this);
        LogUtil.logInfo("hash1=" + hash1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logError("========");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.logError("========");
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so a pending onFinish cannot open another screen after the
        // activity is gone.
        timeCountFirst.cancel();
        super.onDestroy();
        LogUtil.logError("========");
    }

    @Override
    protected void onStop() {
        LogUtil.logError("====");
        super.onStop();
    }

    //跳转到首页
    private void goToMallHome() {
        Intent intent = new Intent(this,
                MallHomeActivity.class);
        startActivity(intent);
    }

    //判断是否已保存登录信息，据此进入首页或登录页
    private void checkLoginAndEnter() {

        //设置标识为false，表示以前开启过引导页面
        PreferenceUtils.putBoolean(this, "FirstOpen", false);
        // The token is logged only as a mask, never as its value.
        LogUtil.logError("uidString=" + uidString + ";  tokenString=" + (tokenString == null ? null : "***"));
        try {
            // Any exception while reading leaves uidString and tokenString as they were and falls
            // through to the check below.
            Map<String, String> map = CommonUtils.readUserInfo(mContext, "private.txt");
            if (map != null) {
                uidString = map.get("uid");
                tokenString = map.get("token");
            }
            LogUtil.logError("uidString=" + uidString + " tokenString=" + (tokenString == null ? null : "***"));
        } catch (Exception e) {
            LogUtil.logInfo("GetValesTask=" + e.getMessage());
            e.printStackTrace();
        }
        // A missing or empty uid or token sends the user to login; when both are present the mall
        // home opens.
        if (uidString == null || uidString.equals("")
                || tokenString == null || tokenString.equals("")) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            goToMallHome();
        }
    }

    private void showAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
        // Not cancelable, so back presses and outside taps cannot close it; only the two buttons
        // do.
        agreementDialog = builder.setView(view)
                .setCancelable(false)
                .create();
        agreementDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView content = view.findViewById(R.id.content);
        final TextView title = view.findViewById(R.id.title);
        final TextView agreeButton = view.findViewById(R.id.dialog_agree);
        final TextView disagreeButton = view.findViewById(R.id.dialog_disagree);
        //初始化文本
        final SpannableStringBuilder AgreementText = new SpannableStringBuilder();
        // The clickable ranges below are fixed character offsets into this resource string, so
        // editing the text means moving every offset too.
        AgreementText.append(getResources()
                .getString(R.string.user_agreement));

        //客户服务协议 点击事件
        final ClickableSpan clickableContractSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The contract link opens QuestionAnswerActivity with type 2 and the contract
                // asset page; the privacy link uses type 3 and the privacy page.
                Intent intent4 = new Intent(getContext(), QuestionAnswerActivity.class);
                intent4.putExtra("type", 2);
                intent4.putExtra("shareUrl", getLocalContractUrl());
                startActivity(intent4);
            }

        };
        //隐私条款 点击事件
        final ClickableSpan clickableInfoSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent5 = new Intent(getContext(), QuestionAnswerActivity.class);
                intent5.putExtra("type", 3);
                intent5.putExtra("shareUrl", getLocalPrivacyUrl());
                startActivity(intent5);
            }
        };
        // This second pair of spans repeats the first pair's actions for later ranges of the same
        // text.
        final ClickableSpan clickableContractSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent4 = new Intent(getContext(), QuestionAnswerActivity.class);
                intent4.putExtra("type", 2);
                intent4.putExtra("shareUrl", getLocalContractUrl());
                startActivity(intent4);
            }
        };
        final ClickableSpan clickableInfoSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent5 = new Intent(getContext(), QuestionAnswerActivity.class);
                intent5.putExtra("type", 3);
                intent5.putExtra("shareUrl", getLocalPrivacyUrl());
                startActivity(intent5);
            }
        };
        //设置部分文字点击事件
        AgreementText.setSpan(clickableContractSpan, 67, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementText.setSpan(clickableInfoSpan, 80, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementText.setSpan(clickableContractSpan2, 241, 253, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementText.setSpan(clickableInfoSpan2, 254, 261, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each clickable range is recoloured with the same offsets, so a link and its colour have
        // to change together.
        AgreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#1EA2FF")), 67, 78,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#1EA2FF")), 80, 87,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AgreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#1EA2FF")), 241, 253,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#1EA2FF")), 254, 261,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(AgreementText);

        //控制"同意"点击和显示
        agreeButton.setOnClickListener(new OnClickListener() {

            // The dialog's step is read from the disagree button's text. While it does not show
            // the disagree string, agree only swaps in the confirmation title and texts, which
            // also brings "think again" back to this step. Once it does show it, agree closes the
            // dialog, records acceptance and requests the permissions.
            @Override
            public void onClick(View v) {
                // 初始状态点击“同意”按钮
                if (!disagreeButton.getText().toString().trim().equals(getString(R.string.disagree))) {
                    //设置标题
                    title.setText(R.string.agree_title);
                    //设置同意按钮文字
                    agreeButton.setText(R.string.accept);
                    //设置不同意按钮文字
                    disagreeButton.setText(R.string.disagree);
                    //显示富文本解释信息
                    content.setText(AgreementText);
                } else {
                    //第二次点击“同意”
                    agreementDialog.dismiss();
                    // Stored before Load, so the dialog does not return on the next launch even if
                    // the permission prompt goes unanswered.
                    PreferenceUtils.putBoolean(getContext(), "FIRST_AGREEMENT", false);
                    //申请权限
                    Load();
                }
            }
        });

        //控制"不同意"点击和显示
        disagreeButton.setOnClickListener(new OnClickListener() {

            // A first tap on disagree swaps in the warning text and turns the buttons into
            // think-again and disagree-and-exit; tapping disagree while it shows disagree-and-exit
            // closes the dialog and finishes the activity.
            @Override
            public void onClick(View v) {
                // 初始状态点击“不同意”按钮
                if (disagreeButton.getText().toString().trim().equals(getString(R.string.disagree_and_exit))) {
                    //再次不同意，关闭提示框
                    agreementDialog.dismiss();
                    finish();
                } else {
                    //设置标题
                    title.setText(R.string.disagree_title);
                    //设置同意按钮文字
                    agreeButton.setText(R.string.think_again);
                    //设置不同意按钮文字
                    disagreeButton.setText(R.string.disagree_and_exit);
                    //替换文案信息
                    content.setText(getResources()
                            .getString(R.string.user_disagreement_tips));
                }
            }
        });

        // LinkMovementMethod lets the ClickableSpans receive taps; without it the links would only
        // show their colour.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(AgreementText);

        // Keeps a dialog window from being attached to an activity that is already on its way out.
        if (!isFinishing()) {
            //控制提示框显示
            agreementDialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the permission-denied dialog, and only its OK result exits the app.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            MyApplication.finishAllActivities();
            MyApplication.exitApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.logError("requestCode=" + requestCode + ";permissions length=" + permissions.length +
                ";grantResults length=" + grantResults.length);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated Load.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public Context getContext() {
        return mContext;
    }

    public LinearLayout getPointLayout() {
        return pointLayout;
    }

    public Button getGoMainBtn() {
        return goMainBtn;
    }

    /**
     * An inner class, so onFinish can reach checkLoginAndEnter of the owning activity.
     */
    class FirstCountTimer extends CountDownTimer {

        public FirstCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            checkLoginAndEnter();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getResources().getString(R.string.verification_number_getting);
        }

    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public static int[] getPics() {
        return pics;
    }

    public static String  getLocalContractUrl() {
        return localContractUrl;
    }

    public static String getLocalPrivacyUrl() {
        return localPrivacyUrl;
    }
}
