/*
 * A dialog fragment pinned to the bottom of the screen that lets the user pick one row from a list
 * loaded when it opens. The "requestType" argument picks the list: 0 gives zone types, 1 gives
 * complaint reasons, and any other value gives store names. onCreateView binds the views, sets the
 * title and starts the matching loader with this fragment as its callback. The reply arrives in
 * onTitleList, showMallReport or onMallStore, which fill the recycler view through the matching
 * show method. A row click stores its values in shared fields, and the confirm button passes them
 * to the host activity and dismisses.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.CommunityTitlePresenter;
import app.presenter.MallReportLoader;
import app.presenter.MallStoreListPresenter;
import app.crowd.callback.MallReportView;
import app.crowd.callback.MallStoreCallback;
import app.crowd.callback.TitleListCallback;
import app.util.DensityUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallReportReasonItemAdapter;
import com.belledor.xyboke.adapter.MallStoreNameItemAdapter;
import com.belledor.xyboke.adapter.MallZoneTypeItemAdapter;
import com.belledor.xyboke.bean.MallReportData;
import com.belledor.xyboke.bean.MallStoreData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.TitleListBean;

import java.util.List;

public class SelectZoneTypeView extends DialogFragment implements
        TitleListCallback, MallStoreCallback, MallReportView {
    //分区类型获取presenter
    public CommunityTitlePresenter communityTitlePersenter;
    //商城店铺获取
    public MallStoreListPresenter mallStoreListPresenter;
    //获取举报原因presenter
    public MallReportLoader reportLoader;
    /**
     * Read from the arguments in onCreateView, chooses the list and loader, and is handed back
     * unchanged on confirm.
     */
    public int requestType;
    /**
     * Sent with token to the zone-type and store-list loaders; the report-reason loader takes
     * neither.
     */
    public String uid;
    public String token;
    /**
     * Created in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.confirmBtn)
    public Button confirmBtn;

    public MallZoneTypeItemAdapter zoneTypeItemAdapter; // 分区类型适配器
    public MallStoreNameItemAdapter mallStoreNameItemAdapter; //店铺名称适配器
    public MallReportReasonItemAdapter reportReasonItemAdapter; //举报原因适配器
    @BindView(R.id.typeText)
    public TextView typeText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the last clicked row of whichever list is shown, and so does storeIdString; both stay
     * null if the user confirms without clicking a row.
     */
    public String nameString; //名称
    public String storeIdString; //选中项id

    /**
     * Set only by a click in the store list, so for zone types and complaint reasons it is
     * delivered as null.
     */
    public String storeUserID; //店铺用户id
    @Override
    public void onTitleList(List<TitleListBean.BodyBean> titleListBeans) {
        // A null or empty list leaves the recycler view empty and shows no message.
        if (titleListBeans != null && titleListBeans.size() > 0) {
            showZoneTypes(titleListBeans);
        }
    }

    @Override
    public void onMallStore(MallStoreData mallStoreLists) {
        // A nonzero return code shows the server message as a toast; a zero code with an empty
        // body shows nothing.
        if (mallStoreLists.getReturncode() != 0) {
            ToastUtils.showToast(getContext(), mallStoreLists.getMessage());
        } else if (mallStoreLists.getBody() != null && mallStoreLists.getBody().size() > 0) {
            showStores(mallStoreLists.getBody());
        }

    }


    @Override
    public void showMallReport(MallReportData mallReportLists) {
        if (mallReportLists.getReturncode() != 0) {
            ToastUtils.showToast(getContext(), mallReportLists.getMessage());
        } else if (mallReportLists.getBody() != null && mallReportLists.getBody().size() > 0) {
            showReportReasons(mallReportLists.getBody());
        }
    }

    @Override
    public void showError(String error) {

    }



    public final void showZoneTypes(final List<TitleListBean.BodyBean> beans) {
        // A reply can arrive after onDestroyView has unbound the views and nulled recyclerView, so
        // the list is skipped then.
        if (recyclerView == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        zoneTypeItemAdapter = new MallZoneTypeItemAdapter();
        // Marks only the clicked row: with three beans and position 1 clicked, the flags become
        // false, true, false. The caller's list is changed in place and then passed to the adapter
        // again so every row redraws with its new flag.
        zoneTypeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            nameString = zoneTypeItemAdapter.getItem(position).getName();
            storeIdString = zoneTypeItemAdapter.getItem(position).getId();
            for (int i = 0; i < beans.size(); i++) {
                TitleListBean.BodyBean bodyBean = beans.get(i);
                if (i == position) {
                    bodyBean.setSelect(true);
                } else {
                    bodyBean.setSelect(false);
                }
            }
            zoneTypeItemAdapter.setNewData(beans);
        });
        recyclerView.setAdapter(zoneTypeItemAdapter);
        zoneTypeItemAdapter.setNewData(beans);
    }


    public final void showStores(final List<MallStoreBean> storeBeans) {
        // Same flow as showZoneTypes; the click also records the store's user id.
        if (recyclerView == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mallStoreNameItemAdapter = new MallStoreNameItemAdapter();
        mallStoreNameItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            nameString = mallStoreNameItemAdapter.getItem(position).getStoreName();
            storeIdString = mallStoreNameItemAdapter.getItem(position).getStoreId();
            storeUserID = mallStoreNameItemAdapter.getItem(position).getStoreUserId();
            for (int i = 0; i < storeBeans.size(); i++) {
                MallStoreBean bodyBean = storeBeans.get(i);
                if (i == position) {
                    bodyBean.setSelect(true);
                } else {
                    bodyBean.setSelect(false);
                }
            }
            mallStoreNameItemAdapter.setNewData(storeBeans);
        });
        recyclerView.setAdapter(mallStoreNameItemAdapter);
        mallStoreNameItemAdapter.setNewData(storeBeans);
    }

    public final void showReportReasons(final List<MallReportData.BodyBean> reportBeans) {
        // Same flow as showZoneTypes, for complaint reasons.
        if (recyclerView == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        reportReasonItemAdapter = new MallReportReasonItemAdapter();
        reportReasonItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            nameString = reportReasonItemAdapter.getItem(position).getName();
            storeIdString = reportReasonItemAdapter.getItem(position).getId();
            for (int i = 0; i < reportBeans.size(); i++) {
                MallReportData.BodyBean bodyBean = reportBeans.get(i);
                if (i == position) {
                    bodyBean.setSelect(true);
                } else {
                    bodyBean.setSelect(false);
                }
            }
            reportReasonItemAdapter.setNewData(reportBeans);
        });
        recyclerView.setAdapter(reportReasonItemAdapter);
        reportReasonItemAdapter.setNewData(reportBeans);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a plain dialog whose window is placed at the bottom, spans the full width and has
        // a fixed height from DensityUtils.dp2px with 256, whatever the list length.
        Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent background and zero decor padding let the content reach the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams windowPar = window.getAttributes();
        windowPar.gravity = Gravity.BOTTOM;
        windowPar.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowPar.height = DensityUtils.dp2px(getContext(), 256);
        window.setAttributes(windowPar);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_select_zone_type_layout, container, false);
        // Binding happens before the switch because each case writes to typeText.
        unbinder = ButterKnife.bind(this, view);

        // getArguments() must not be null here. A missing "requestType" key reads as 0, so the
        // dialog then shows zone types.
        requestType = getArguments().getInt("requestType");
        uid = getArguments().getString("uid");
        token = getArguments().getString("token");
        //根据请求类型显示不同内容
        switch (requestType) {
            case 0: //选择分区类型
                typeText.setText(R.string.zone_type);
                //获取分区类型
                communityTitlePersenter = new CommunityTitlePresenter(getContext(), this);
                communityTitlePersenter.loadCommunityTitles(uid, token, false);
                break;

            case 1: //选择投诉原因
                typeText.setText(R.string.complaints_reasons);
                //获取投诉原因
                reportLoader = new MallReportLoader(getContext(),this);
                reportLoader.loadMallReport();
                break;

            default: //选择店铺名称
                typeText.setText(R.string.select_store_name);
                mallStoreListPresenter = new MallStoreListPresenter(getContext(), this);
                mallStoreListPresenter.loadMallStoreList(uid, token);
                break;

        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so loader replies that come later stop at the
        // recyclerView checks.
        unbinder.unbind();
    }

    /**
     * The host activity must implement ZoneSelectionListener or this cast throws
     * ClassCastException. The selection is delivered before dismiss().
     */
    @OnClick(R.id.confirmBtn)
    public void onViewClicked() {
        ((ZoneSelectionListener) getActivity()).onZoneSelected(requestType, nameString, storeIdString,storeUserID);
        dismiss();
    }


    /**
     * Receives the chosen request type, name and id; storeUserId is non-null only after a store
     * row was clicked.
     */
    public interface ZoneSelectionListener {
        void onZoneSelected(int requestType, String name, String id,String storeUserId);
    }
}
