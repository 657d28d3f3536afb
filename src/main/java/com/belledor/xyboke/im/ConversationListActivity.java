/*
 * Shows a titled top bar over a container. The IM kit's conversation list fragment is added to the
 * container on first creation only. The left bar button finishes the activity, and the right one
 * does nothing.
 */
package com.belledor.xyboke.im;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.BaseActivity;
import com.belledor.xyboke.view.TopBarView;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * Hosts the list of all conversations under a top bar; opened from chat notifications.
 */
public class ConversationListActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.container)
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        // Must run before the topbar calls below, because topbar stays null until binding assigns
        // it.
        ButterKnife.bind(this);
        topbar.setTitle(getString(R.string.seal_conversation_sub_defult));
        topbar.setClickListener(this);
        topbar.setVisibility(View.VISIBLE);
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added, not replaced, so the savedInstanceState check is what keeps a
            // second list from being stacked on the restored one.
            transaction.add(R.id.container, new ConversationListFragment());
            transaction.commit();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
