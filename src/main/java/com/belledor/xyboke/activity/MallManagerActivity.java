/*
 * Lets the user choose between setting up a physical mall and an online mall. onCreate binds the
 * views and reads an optional store bean from the launching intent. It labels both options as edit
 * if the bean arrived, or as create if it did not. A tap on either option goes through
 * onViewClicked to open the matching screen, and only the online screen is handed the store bean.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.view.TopBarView;

public class MallManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.createMallLayout)
    public RelativeLayout createMallLayout;
    @BindView(R.id.createNetMallLayout)
    public RelativeLayout createNetMallLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.entityMallText)
    public TextView entityMallText;
    @BindView(R.id.netMallText)
    public TextView netMallText;

    // 店铺信息
    public MallStoreBean storeBean  = new MallStoreBean();

    /**
     * Back in the top bar closes this screen; the right-hand click is left empty.
     */
    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Both layouts share this handler, and the view id decides which screen opens; any other id
     * does nothing.
     */
    @OnClick({R.id.createMallLayout, R.id.createNetMallLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.createMallLayout:
                // 创建实体商城.
                goToCreateEntityMall();
                break;
            case R.id.createNetMallLayout:
                // 创建网络商城.
                goToCreateNetMall();
                break;
        }
    }

    public final void goToCreateEntityMall() {
        Intent intent = new Intent(this,CreateEntityMallActivity.class);
        startActivity(intent);
    }

    public final void goToCreateNetMall() {
        Intent intent = new Intent(this,CreateNetMallActivity.class);
        // The extra is added only when a store was received, so in create mode the next screen
        // gets no storeBean key.
        if (storeBean != null) {
            intent.putExtra("storeBean",storeBean);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_manager_layout);
        // Binding must follow setContentView, since it finds the views in the layout just set, and
        // must precede any use of topbar.
        ButterKnife.bind(this);

        topbar.setClickListener(this);

        // This overwrites the field's initial empty bean; it becomes null when the caller sent no
        // storeBean extra, and that null selects create mode below.
        storeBean = getIntent().getParcelableExtra("storeBean");

        // 传递了店铺信息就是编辑,否则就是创建
        if (storeBean != null) {
            // 修改视图状态.
            entityMallText.setText(getString(R.string.edit_mall));
            netMallText.setText(getString(R.string.edit_net_mall));
        } else {
            entityMallText.setText(getString(R.string.create_mall));
            netMallText.setText(getString(R.string.create_net_mall));
        }
    }

}
