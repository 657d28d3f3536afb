/*
 * Shows a bottom dialog listing express companies and hands the one tapped to the hosting
 * activity. newInstance stores the list in the arguments, and onCreateView reads it back and fills
 * a BaseQuickAdapter. A tap casts the activity to ExpressCompanySelectListener, passes it the
 * adapter's item at that position and dismisses the dialog.
 */
package com.belledor.xyboke.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.group.popup.WeakListenerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallSelectExpressCompayItemAdapter;
import com.belledor.xyboke.bean.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

public class SelectExpressCompanyView extends DialogFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public Unbinder unbinder;

    public MallSelectExpressCompayItemAdapter expressCompanyAdapter;
    public List<ExpressCompany> expressCompanies;

    /**
     * The list passed in must really be an ArrayList or the cast throws; keeping it in the
     * arguments lets it be read again if the fragment is recreated.
     */
    public static SelectExpressCompanyView newInstance(List<ExpressCompany> expressCompanies) {
        SelectExpressCompanyView fragment = new SelectExpressCompanyView();
        Bundle args = new Bundle();
        args.putParcelableArrayList("expressCompanies", (ArrayList<? extends Parcelable>) expressCompanies);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Same window setup as the district dialog: white, unpadded, full width at the bottom,
        // height from the y750 dimension.
        Dialog dialog = new WeakListenerDialog(getContext());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) getActivity().getResources().getDimension(R.dimen.y750);
        window.setAttributes(layoutParams);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_select_holiday_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Depends on the bundle built by newInstance; a fragment created without it has null
        // arguments here.
        expressCompanies = getArguments().getParcelableArrayList("expressCompanies");
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void setupRecyclerView() {
        expressCompanyAdapter = new MallSelectExpressCompayItemAdapter();
        recyclerView.setAdapter(expressCompanyAdapter); //设置适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); //设置RecyclerView管理器
        // BaseQuickAdapter passes the tapped position, and getItem reads that row from the
        // adapter's data, which is the list set below.
        expressCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host activity must implement ExpressCompanySelectListener or the cast
                // throws; the parent fragment is never consulted.
                ExpressCompanySelectListener listener = (ExpressCompanySelectListener) getActivity();
                listener.onExpressCompanySelected(expressCompanyAdapter.getItem(position));

                dismiss();
            }
        });
        // Hands the list read from the arguments to the adapter, replacing its data.
        expressCompanyAdapter.setNewData(expressCompanies);
    }

    public interface ExpressCompanySelectListener {
        void onExpressCompanySelected(ExpressCompany expressCompany);
    }
}
