/*
 * A bottom-pinned dialog fragment that shows a list of refund reasons given at creation and
 * reports the tapped one to the host activity. newInstance stores the list in the arguments
 * bundle, and onCreateView reads it back, binds the RecyclerView and hands the list to the
 * adapter. A tap calls OnReasonSelectedListener on the activity and then dismisses.
 */
package com.belledor.xyboke.view;

import android.app.Dialog;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallSelectReasonItemAdapter;
import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.RefundReasonBean;
import com.belledor.xyboke.bean.TimeLimit;

import java.util.ArrayList;
import java.util.List;

public class SelectRefuseReasonView extends DialogFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public Unbinder unbinder;

    public TimeLimit timeLimit = new TimeLimit();
    public DayLimit dayLimit = new DayLimit();
    public MallSelectReasonItemAdapter mallSelectReasonItemAdapter;
    public List<RefundReasonBean> reasonBeans;

    /**
     * The list must really be an ArrayList of Parcelable items, because it is cast and stored as a
     * parcelable list. Keeping it in the arguments lets it outlive recreation of the fragment.
     */
    public static SelectRefuseReasonView newInstance(List<RefundReasonBean> reasonBeans) {
        SelectRefuseReasonView fragment = new SelectRefuseReasonView();
        Bundle args = new Bundle();
        args.putParcelableArrayList("reasonBeans", (ArrayList) reasonBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(
                android.R.color.white);
        // 设置dialog显示位置
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The placement matches the holiday picker: bottom edge, full width, and a fixed height
        // from a dimension resource.
        lp.height = (int) getActivity().getResources().getDimension(R.dimen.y750);
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_select_holiday_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments is non-null only when the fragment came from newInstance; a fragment built
        // with the plain constructor fails here.
        reasonBeans = getArguments().getParcelableArrayList("reasonBeans");
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //初始化RecyclerView
    public final void setupRecyclerView() {

        mallSelectReasonItemAdapter = new MallSelectReasonItemAdapter();
        recyclerView.setAdapter(mallSelectReasonItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mallSelectReasonItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity is cast on every tap, so a host without OnReasonSelectedListener
                // throws ClassCastException before anything is reported.
                OnReasonSelectedListener listener = (OnReasonSelectedListener)
                        getActivity();
                listener.onReasonSelected(mallSelectReasonItemAdapter.getItem(position));
                SelectRefuseReasonView.this.dismiss();
            }
        });
        // The list is supplied last, after the click listener is attached; tap positions index
        // into this same list through getItem.
        mallSelectReasonItemAdapter.setNewData(reasonBeans);
    }

    public interface OnReasonSelectedListener {
        /**
         * reason is the RefundReasonBean at the tapped position of the list passed to newInstance.
         */
        void onReasonSelected(RefundReasonBean reason);
    }

}
