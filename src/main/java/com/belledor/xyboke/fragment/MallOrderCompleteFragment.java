/*
 * Shows an order-summary screen with four status entries above a list. onCreateView inflates the
 * layout, binds the views through ButterKnife and makes the top section visible. onDestroyView
 * releases the bindings. Clicks on the four entry layouts reach onViewClicked, which distinguishes
 * them by view id.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;

public class MallOrderCompleteFragment extends BaseFragment {
    @BindView(R.id.topLayout)
    public LinearLayout topLayout;
    @BindView(R.id.containerRecyclerView)
    public RecyclerView containerRecyclerView;
    public Unbinder unbinder;
    @BindView(R.id.waitSendValue)
    public TextView waitSendValue;
    @BindView(R.id.waitSendLayout)
    public LinearLayout waitSendLayout;
    @BindView(R.id.waitPayValue)
    public TextView waitPayValue;
    @BindView(R.id.waitPayLayout)
    public LinearLayout waitPayLayout;
    @BindView(R.id.hasSendValue)
    public TextView hasSendValue;
    @BindView(R.id.hasSendLayout)
    public LinearLayout hasSendLayout;
    @BindView(R.id.drawbackValue)
    public TextView drawbackValue;
    @BindView(R.id.drawbackLayout)
    public LinearLayout drawbackLayout;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public MallOrderCompleteFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager_main_layout, container, false);
        // The unbinder is kept for onDestroyView; the bound view fields are valid only between
        // these two calls.
        unbinder = ButterKnife.bind(this, view);
        // Shown explicitly each time the view is created, whatever visibility the layout declares.
        topLayout.setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown; afterwards every bound view field is null.
        unbinder.unbind();
    }


    /**
     * The ids listed here match the four layouts the binder wires, so a new clickable entry needs
     * its id added here as well as its field.
     */
    @OnClick({R.id.waitSendLayout, R.id.waitPayLayout, R.id.hasSendLayout, R.id.drawbackLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waitSendLayout:
                break;
            case R.id.waitPayLayout:
                break;
            case R.id.hasSendLayout:
                break;
            case R.id.drawbackLayout:
                break;
        }
    }

}
