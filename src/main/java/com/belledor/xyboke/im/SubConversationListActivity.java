/*
 * Shows the imkit SubConversationListFragment in the container and titles the top bar from the
 * "type" query parameter of the launching intent's data URI.
 */
package com.belledor.xyboke.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.BaseActivity;
import com.belledor.xyboke.view.TopBarView;

import io.rong.imkit.fragment.SubConversationListFragment;

public class SubConversationListActivity extends BaseActivity implements TopBarView.TopBarClickListener{

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.container)
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        ButterKnife.bind(this);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, so no duplicate is added.
        if (savedInstanceState == null) {
            SubConversationListFragment subConversationListFragment = new SubConversationListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, subConversationListFragment);
            transaction.commit();
        }

        Intent intent = getIntent();

        // Without a data URI the top bar is not set up at all.
        if(intent.getData() == null)
            return;

        String type = intent.getData().getQueryParameter("type");

        topbar.setClickListener(this);
        topbar.setVisibility(View.VISIBLE);

        // With no type parameter the top bar is visible and clickable but gets no title here.
        if (type == null)
            return;

        // Matching is exact and case-sensitive: "group" maps to the group title, while "Group" or
        // any other unknown value gets the default title.
        if (type.equals( "group"))
            topbar.setTitle(getString(R.string.seal_conversation_sub_group));
        else if (type.equals("private"))
            topbar.setTitle(getString(R.string.seal_conversation_sub_private));
        else if (type.equals("discussion"))
            topbar.setTitle(getString(R.string.seal_conversation_sub_discussion));
        else if (type.equals("system"))
            topbar.setTitle(getString(R.string.seal_conversation_sub_system));
        else
            topbar.setTitle(getString(R.string.seal_conversation_sub_defult));

    }

    @Override
    public void onLeftClick() {
        // The left top-bar button closes this screen.
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
