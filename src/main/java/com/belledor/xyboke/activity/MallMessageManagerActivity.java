/*
 * A message-center screen. onCreate inflates its layout, and ButterKnife.bind fills the @BindView
 * fields and routes clicks on the four entry layouts to onViewClicked. The activity then registers
 * itself as the top bar's click listener, so the back button finishes the screen and the right
 * button does nothing.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallMessageManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    /**
     * Fields are public because the binder assigns them directly from outside the class.
     */
    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.server_icon)
    public ImageView serverIcon;

    @BindView(R.id.message)
    public TextView message;

    @BindView(R.id.serverLayout)
    public RelativeLayout serverLayout;

    @BindView(R.id.messageLayout)
    public LinearLayout messageLayout;

    @BindView(R.id.serviceLayout)
    public LinearLayout serviceLayout;

    @BindView(R.id.activityLayout)
    public LinearLayout activityLayout;

    @BindView(R.id.explorationLayout)
    public LinearLayout explorationLayout;

    @BindView(R.id.messageRecyclerView)
    public RecyclerView messageRecyclerView;

    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_message_center_layout);
        // Must run after setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        // Runs after bind, because topbar is null until bind fills it.
        topbar.setClickListener(this);
    }

    @OnClick({R.id.messageLayout, R.id.serviceLayout, R.id.activityLayout, R.id.explorationLayout})
    public void onViewClicked(View view) {
        // Only the service entry opens a screen for now
        switch (view.getId()) {
            // Clicks on messageLayout, activityLayout and explorationLayout match no case and do
            // nothing.
            case R.id.serviceLayout:
                startActivity(new Intent(this, ServiceCenterActivity.class));
                break;
        }
    }
}
