/*
 * Screen with a back button, a tab strip and a content frame. onCreate inflates the layout and
 * binds the views, and pressing back closes the screen.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;

public class MallSearchResultActivity extends BaseActivity {


    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.content_container)
    public FrameLayout contentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_result_layout);
        // Nothing is added to the tabs or the frame after binding, so both stay as the layout
        // defines them.
        ButterKnife.bind(this);


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
