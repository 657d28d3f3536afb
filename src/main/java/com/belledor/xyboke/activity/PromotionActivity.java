/*
 * Hosts one fragment in the base layout, chosen by the "task" intent extra. A value of 1, or a
 * missing extra, selects ReceiveOrderFragment; any other value selects NewsInformationFragment.
 * Both fragments are instantiated with the activity, but only one is added.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.BaseFragment;
import com.belledor.xyboke.fragment.NewsInformationFragment;
import com.belledor.xyboke.fragment.ReceiveOrderFragment;

/**
 * 推广中心
 */
public class PromotionActivity extends BaseActivity {
    public int taskType = 1;
    public ReceiveOrderFragment promotionCenterFragment = new ReceiveOrderFragment();

    public NewsInformationFragment newsInformationFragment = new NewsInformationFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        taskType = getIntent().getIntExtra("task", 1);
        // On recreation, the fragment manager restores the fragment already added, so adding it
        // again here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment;
        if (taskType == 1) {
            fragment = promotionCenterFragment;
        } else {
            fragment = newsInformationFragment;
        }
        transaction.add(R.id.activity_base, fragment, fragment.getClass().getName());
        // Commits even after state has been saved, at the cost of losing this add if that saved
        // state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * ReceiveOrderFragment opens the forced-upgrade dialog with request 115; cancelling it closes
     * this screen, as on HomeActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
