/*
 * Base for the app's activities. On create it registers itself with the application's activity
 * list, runs the initData and initViews hooks, and loads saved user credentials into static
 * fields. It then configures Umeng analytics and, unless a subclass opts out, the immersive status
 * bar. The static activeInstance follows the foreground activity: onCreate and onResume set it,
 * and onPause clears it. uid, token and inviteCode are static, so every activity sees the values
 * last loaded.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.receiver.AppReceiver;
import app.share.launch.ActivityLauncher;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    public Context context;
    public AppReceiver connectionChangeReceiver;//网络变化监听
    /**
     * Shared by all activities and overwritten each time loadLocalUserInfo finds saved data.
     */
    public static String uid, token, inviteCode;
    public boolean areaTag;
    /**
     * Null between one activity's onPause and the next onResume; loadLocalUserInfo uses it as the
     * Context for reading.
     */
    public static BaseActivity activeInstance;


    public BaseActivity() {
        getClass().getSimpleName();
    }

    /***
     * 初始化数据
     */
    public final void initialize() {
        // Data hooks run before view hooks, so initViews can use what initData prepared.
        initData();
        initViews();
    }

    public void initViews() {

    }

    public void initData() {

    }

    public void connectRongIM(String userId) {
        // The callbacks only log, so a failed connection is neither retried nor reported to the
        // user.
        RongIM.connect(userId, new RongIMClient.ConnectCallback() {

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                LogUtil.logError("userId databaseOpenStatus=" + databaseOpenStatus);
            }

            @Override
            public void onSuccess(String userId) {
                LogUtil.logError("userId=" + userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                LogUtil.logError("userId connectionErrorCode=" + connectionErrorCode);
            }
        });
    }

    public void setupImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).fullScreen(false).addTag("PicAndColor").init();
    }

    /**
     * A subclass returns false to skip setupImmersionBar during onCreate.
     */
    public boolean needsImmersionBar() {
        return true;
    }

    public void loadLocalUserInfo() {
        try {
            // Depends on onCreate having set activeInstance just before this call.
            Map<String, String> maps = CommonUtils.readUserInfo(BaseActivity.activeInstance, "private.txt");
            if (maps != null) {
                BaseActivity.uid = maps.get("uid");
                BaseActivity.token = maps.get("token");
                BaseActivity.inviteCode = maps.get("inviteCode");
                // When the map exists, a missing isAreaTag key throws and lands in the catch, with
                // uid, token and inviteCode already assigned and areaTag left unchanged.
                BaseActivity.this.areaTag = maps.get("isAreaTag").equals("true") ? true : false;
            }
            // The token is logged as *** whenever it is set, so its value stays out of the log.
            LogUtil.logError("uidString=" + BaseActivity.uid + " tokenString=" + (BaseActivity.token == null ? null : "***") + ";inviteCodeString=" + BaseActivity.inviteCode + "isAreaTag=" + areaTag);
        } catch (Exception e) {
            // Any failure is logged and swallowed; the static fields keep their earlier values.
            LogUtil.logInfo("GetValesTask=" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before loadLocalUserInfo below, which reads it.
        BaseActivity.activeInstance = this;
        context = this;
        ((MyApplication) ActivityLauncher.getAppContext()).addActivity(this);
        // This runs inside a subclass's super.onCreate, before its setContentView and
        // ButterKnife.bind, so initViews overrides cannot use bound views.
        initialize();
        Log.e("BaseActivity", "onCreate");
        LogUtil.logError("onCreate=");
        loadLocalUserInfo();
        LogUtil.logError("onCreate=");

        //友盟分析
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Umeng counts a return after more than 2000 ms in the background as a new session.
        MobclickAgent.setSessionContinueMillis(2000L);
        if (needsImmersionBar()) {
            setupImmersionBar();        //立即初始化
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApplication) ActivityLauncher.getAppContext()).removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so no code keeps using an activity that has left the foreground.
        BaseActivity.activeInstance = null;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.activeInstance = this;
        MobclickAgent.onResume(this);
    }

}
