/*
 * An update activity shown as a dialog that opens a download link in a browser or lets the user
 * cancel, and that can also show download progress. onCreate styles the window and binds views. It
 * then reads the url and showType extras, and a non-zero showType switches the ViewSwitcher to its
 * second child. The constructor builds a Handler whose message codes drive updateProgress and
 * finish. Button clicks set the result or launch the link, then close the activity.
 */
package com.belledor.xyboke.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.LogUtil;

import com.belledor.xyboke.R;

/**
 * 执行更新界面
 */
public class VersionUpgradeDialogView extends Activity {

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.progressBar_Text)
    public TextView progressBarText;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.upgrade_Button)
    public Button upgradeButton;

    public Unbinder unbinder;
    /**
     * The url is read from the "url" extra and used by the upgrade button. It is null when the
     * extra is missing.
     */
    public String url;
    //默认0，非0时显示第二个视图
    public int showType = 0;
    /**
     * mContext is just this activity, set in onCreate.
     */
    public Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        // Window animation and background are applied before super.onCreate so the dialog look is
        // in place from the start.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置点击外部区域，不让对话框消失
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_version_upgrade_layout);
        // Binding must come after setContentView, so the required ids exist.
        unbinder = ButterKnife.bind(this);
        mContext = this;

        url = getIntent().getStringExtra("url");
        //默认0，非0时显示第二个视图
        showType = getIntent().getIntExtra("showType", 0);
        LogUtil.logError("url=" + url);
        if (showType != 0) {
            // Child 1 is the second view of the switcher. When showType is 0, child 0 stays
            // visible.
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * 更新进度显示
     */
    public void updateProgress(int progress) {
        // Both views are checked for null because unbind clears them. A call after onDestroy then
        // does nothing instead of throwing.
        if (progressBarText != null)
        progressBarText.setText(progress + "%");
        if (progressBar != null)
            progressBar.setProgress(progress);
    }

    // 处理进度及结束消息；此 Handler 未被保存引用
    @SuppressLint("HandlerLeak")
    public VersionUpgradeDialogView() {
        // Message 2 expects an Integer in obj and shows it as the percentage. For example, 45
        // gives "45%" and a bar at 45. Message 8 shows 100 and finishes. Message 16 sets RESULT_OK
        // and finishes. Any other code is ignored.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        updateProgress((Integer) msg.obj);
                        break;
                    case 8:
                        updateProgress(100);
                        finish();
                        break;
                    case 16:
                        setResult(RESULT_OK);
                        finish();
                        break;

                    default:
                        break;
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        // unbind releases the bound views and click listeners, and it must run only once per bind.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.upgrade_Button, R.id.cancel_Button})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cancel_Button:
                // Cancel returns RESULT_OK. The upgrade path sets no result, so its caller
                // receives the default RESULT_CANCELED.
                setResult(RESULT_OK);
                break;
            case R.id.upgrade_Button:

                // An ACTION_VIEW intent for the url with the BROWSABLE category and type text/html
                // asks for a browser to open the link.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setDataAndType(content_url, "text/html");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The flags start the browser in a new task and clear any existing activities in
                // that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            default:
                // Clicks from any other id return here and do not reach finish.
                return;
        }
        finish();
    }
}
