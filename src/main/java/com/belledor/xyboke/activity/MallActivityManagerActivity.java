/*
 * Sets up a screen with four clickable layouts whose clicks, wired by the view binder, all arrive
 * at onViewClicked; only the secKillLayout click acts, by starting MallSelKillManagerActivity.
 * onCreate only inflates the layout, binds the views and registers the top bar listener, and
 * onClose from the top bar finishes the activity.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

///活动中心
public class MallActivityManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.server_icon)
    public ImageView serverIcon;
    @BindView(R.id.serverLayout)
    public RelativeLayout serverLayout;


    @BindView(R.id.activity_icon)
    public ImageView activityIcon;
    @BindView(R.id.platformMessage)
    public TextView platformMessage;
    @BindView(R.id.activityLayout)
    public RelativeLayout activityLayout;
    @BindView(R.id.notification_icon)
    public ImageView notificationIcon;
    @BindView(R.id.notification_message)
    public TextView notificationMessage;
    @BindView(R.id.notificationLayout)
    public RelativeLayout notificationLayout;


    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_activity_center_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);


    }


    @Override
    public void onRetry() {

    }

    @Override
    public void onClose() {
        finish();
    }


    @OnClick({R.id.serverLayout, R.id.activityLayout, R.id.notificationLayout, R.id.secKillLayout})
    public void onViewClicked(View view) {

        // Only secKillLayout has a case, so the other three ids reach default and do nothing. That
        // case has no break and continues into default, which only breaks.
        switch (view.getId()) {
            case R.id.secKillLayout:
                openSecKillPage();

            default:
                break;
        }
    }

    /**
     * 打开秒杀页面
     */
    public final void openSecKillPage() {

        // This is an explicit intent with no extras, so the page it opens receives no data from
        // here.
        startActivity(new Intent(this, MallSelKillManagerActivity.class));
    }

}
