/*
 * Shows a bottom dialog where the user picks a province, then a city, then a district, each list
 * fetched through a RegionLoader that reports back via showRegions. The fields requestType and
 * parentId carry the stage: each pick stores the item's name and code, sets requestType to the
 * next level and parentId to the item's id, and asks the loader for that level. showRegions fills
 * the list for whichever level requestType names when the answer arrives. Picking a district
 * enables the confirm text, whose click hands all six values to the host's RegionSelectListener
 * and closes the dialog.
 */
package com.belledor.xyboke.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import app.crowd.callback.RegionView;
import app.presenter.RegionLoader;
import app.group.popup.WeakListenerDialog;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.CityItemAdapter;
import com.belledor.xyboke.adapter.DistrictItemAdapter;
import com.belledor.xyboke.adapter.ProvinceItemAdapter;
import com.belledor.xyboke.bean.RegionBean;
import com.belledor.xyboke.bean.RegionData;

import java.util.List;

/**
 * 选择行政区域view
 */
public class SelectDistrictView extends DialogFragment implements RegionView {

    @BindView(R.id.provinceText)
    public TextView provinceText;
    @BindView(R.id.cityText)
    public TextView cityText;
    @BindView(R.id.districtText)
    public TextView districtText;
    @BindView(R.id.confirmText)
    public TextView confirmText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public Unbinder unbinder;

    public CityItemAdapter cityItemAdapter;
    public DistrictItemAdapter districtItemAdapter;
    public ProvinceItemAdapter provinceItemAdapter;
    public List<RegionBean> cityList;
    public List<RegionBean> provinceList;
    public List<RegionBean> districtList;
    /**
     * Level of the pending load, PROVINCE, CITY or DISTRICT; showRegions reads it when a result
     * comes in, so it has to be set before each loadRegions call.
     */
    public String requestType = "PROVINCE";
    /**
     * Id of the item picked at the previous level, passed to the loader as the parent; null for
     * the first province load.
     */
    public String parentId;
    public RegionLoader regionLoader;
    /**
     * cityID, districtID and provinceID hold each picked item's code while parentId holds its id;
     * the codes and names are what confirm hands to the listener.
     */
    public String cityID;
    public String cityName;
    public String districtID;
    public String districtName;
    public String provinceID;
    public String provinceName;
    /**
     * Read from the arguments: true means the listener is the parent fragment, false means the
     * activity.
     */
    public boolean isFragment;
    public Drawable drawable;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new WeakListenerDialog(getContext());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        // A white background with no decor padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the dialog at the bottom, full width, with its height taken from the y750
        // dimension.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) getActivity().getResources().getDimension(R.dimen.y750);
        window.setAttributes(layoutParams);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_select_district_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is dereferenced directly, so the dialog has to be created with an
        // arguments bundle.
        isFragment = getArguments().getBoolean("isFragment", false);
        regionLoader = new RegionLoader(getContext(), this);
        // The first load uses the initial PROVINCE type and a null parentId; the answer comes back
        // through showRegions.
        regionLoader.loadRegions(requestType, parentId);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; unbinder is set in onCreateView, which therefore
        // has to have run.
        unbinder.unbind();
    }

    @Override
    public void showRegions(RegionData regionData) {
        // An answer with a nonzero return code is ignored and the current list stays on screen.
        if (regionData.getReturncode() == 0) {
            // The level comes from requestType at arrival time, not from the request itself, so it
            // must not change between a load and its answer.
            switch (requestType) {
                case "PROVINCE":
                    provinceList = regionData.getBody().getList();
                    setupProvinceList(); // 设置省份数据
                    break;
                case "CITY":
                    cityList = regionData.getBody().getList();
                    setupCityList(); // 设置城市数据
                    break;
                case "DISTRICT":
                    districtList = regionData.getBody().getList();
                    setupDistrictList(); // 设置县区数据
                    break;
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @OnClick({R.id.provinceText, R.id.cityText, R.id.districtText, R.id.confirmText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Going back to provinces reuses the cached provinceList: no load is made and
            // requestType is left as it is.
            case R.id.provinceText: // 点击省份
                confirmText.setEnabled(false);
                showProvinceStage();
                break;
            case R.id.cityText: // 点击城市
                confirmText.setEnabled(false);
                // Going back to cities rebuilds parentId from the picked province: the loop finds
                // the province whose code equals provinceID and takes its id. If provinceID is
                // null nothing matches and parentId keeps its last value.
                requestType = "CITY";
                for (RegionBean bean : provinceList) {
                    if (provinceID != null && provinceID.equals(bean.getCode())) {
                        parentId = bean.getId();
                        break;
                    }
                }
                showCityStage();
                break;
            case R.id.districtText: // 点击县区
                confirmText.setEnabled(false);
                // Reloads with the current requestType and parentId, which after a city pick are
                // DISTRICT and that city's id.
                showDistrictStage();
                break;
            case R.id.confirmText: // 确定
                // The host must implement RegionSelectListener or the cast throws
                // ClassCastException; isFragment picks the parent fragment instead of the
                // activity.
                RegionSelectListener listener = (RegionSelectListener) (isFragment ? getParentFragment() : getActivity());
                listener.onRegionSelected(provinceID, provinceName, cityID, cityName, districtID, districtName);

                dismiss();
                break;
        }
    }

    // 显示省份
    public final void showProvinceStage() {
        // Resets the header: the province text gets the underline that marks the active level,
        // while the city and district texts go back to the prompt and are hidden.
        provinceText.setText(getString(R.string.select_please));
        provinceText.setVisibility(View.VISIBLE);
        Resources rs = getResources();
        drawable = rs.getDrawable(R.mipmap.mall_select_line);
        provinceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

        cityText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        cityText.setText(getString(R.string.select_please));
        cityText.setVisibility(View.GONE);

        districtText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        districtText.setText(getString(R.string.select_please));
        districtText.setVisibility(View.GONE);
        setupProvinceList();
    }

    /**
     * 设置省份数据
     */
    public final void setupProvinceList()   {
        // A null or empty list shows a toast and leaves the recycler on its previous adapter.
        if (provinceList != null && provinceList.size() > 0) {
            // Each call builds a new adapter and layout manager, replacing whichever level's list
            // was shown.
            provinceItemAdapter = new ProvinceItemAdapter(getContext());
            recyclerView.setAdapter(provinceItemAdapter); // 设置适配器
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); // 设置RecyclerView管理器
            provinceItemAdapter.setOnItemClickListener(new ProvinceItemAdapter.DistrictItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes provinceList as it stands at click time; the item's id
                    // becomes parentId for the city load and its code becomes provinceID.
                    provinceName = provinceList.get(position).getName();
                    provinceText.setText(provinceName);
                    requestType = "CITY";
                    parentId = provinceList.get(position).getId();
                    provinceID = provinceList.get(position).getCode();
                    showCityStage();

                    confirmText.setEnabled(false);
                }
            });
            provinceItemAdapter.setItemList(provinceList);
        } else {
            CommonUtils.showLongToast(getContext(), "省份数据加载异常");
        }
    }

    /**
     * 进入城市选择
     */
    public final void showCityStage() {
        // Only the city text is underlined; the district text is reset and hidden, since a new
        // city list makes any earlier district choice stale.
        cityText.setText(getString(R.string.select_please));
        cityText.setVisibility(View.VISIBLE);
        Resources rs = getResources();
        Drawable drawable = rs.getDrawable(R.mipmap.mall_select_line);
        cityText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

        provinceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        districtText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        districtText.setText(getString(R.string.select_please));
        districtText.setVisibility(View.GONE);
        // Both callers set requestType to CITY beforehand, so the answer is routed to
        // setupCityList.
        regionLoader.loadRegions(requestType, parentId);
    }

    /**
     * 设置城市数据
     */
    public final void setupCityList() {
        if (cityList != null && cityList.size() > 0) {
            cityItemAdapter = new CityItemAdapter(getContext());
            recyclerView.setAdapter(cityItemAdapter); // 设置适配器
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); // 设置RecyclerView管理器
            cityItemAdapter.setItemClickListener(new CityItemAdapter.CityItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    cityName = cityList.get(position).getName();
                    cityText.setText(cityName);
                    requestType = "DISTRICT";
                    // As with provinces, the city's id becomes the parent for the district load
                    // and its code is kept for confirm.
                    parentId = cityList.get(position).getId();
                    cityID = cityList.get(position).getCode();
                    confirmText.setEnabled(false);
                    showDistrictStage();
                }
            });
            cityItemAdapter.replaceRegions(cityList);
        } else {
            CommonUtils.showLongToast(getContext(), "城市数据加载异常");
        }
    }

    /**
     * 进入县区选择
     */
    public final void showDistrictStage() {
        districtText.setText(getString(R.string.select_please));
        districtText.setVisibility(View.VISIBLE);
        cityText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        provinceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Resources rs = getResources();
        drawable = rs.getDrawable(R.mipmap.mall_select_line);
        districtText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        // Relies on requestType having been set to DISTRICT by the city pick, so that the answer
        // reaches setupDistrictList.
        regionLoader.loadRegions(requestType, parentId);
    }

    /**
     * 设置县区数据
     */
    public final void setupDistrictList() {
        if (districtList != null && districtList.size() > 0) {
            districtItemAdapter = new DistrictItemAdapter(getContext());
            recyclerView.setAdapter(districtItemAdapter); // 设置适配器
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); // 设置RecyclerView管理器
            districtItemAdapter.setItemClickListener(new DistrictItemAdapter.DistrictItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    districtName = districtList.get(position).getName();
                    districtText.setText(districtName);
                    districtID = districtList.get(position).getCode();
                    // Picking a district is the only step that enables confirm; every earlier step
                    // disables it.
                    confirmText.setEnabled(true);
                    LogUtil.logError("districtList==" + districtList.get(position).getName());
                }
            });
            districtItemAdapter.setPicItemArrayList(districtList);
        } else {
            CommonUtils.showLongToast(getContext(), "地区数据加载异常");
        }
    }

    /**
     * Implemented by the host, the activity or the parent fragment according to isFragment, to
     * receive the picked codes and names.
     */
    public interface RegionSelectListener {
        void onRegionSelected(String provinceId, String province, String cityId, String city, String districtId, String district);
    }
}
