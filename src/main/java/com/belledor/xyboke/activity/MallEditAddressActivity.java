/*
 * Lets the user add a new postal address, or edit or delete one passed in the "mallAddress" extra,
 * and sends it through MallAddressPresenter. onCreate reads the extra, sets up the toolbar and
 * title, then fills the form; the region arrives from a SelectDistrictView dialog through
 * onRegionSelected, while name, phone, detail address and default flag are read and checked in
 * saveAddress. Save and delete go to the presenter with the uid and token fields, and its answers
 * come back in onBindStatusChanged and onBindCancel, which toast the message on a non-zero return
 * code or close the screen on zero.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.MallAddressPresenter;
import app.crowd.callback.BindCallback;
import app.util.CommonUtils;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.view.SelectDistrictView;

/**
 * 邮寄地址编辑界面(添加和删除)
 */

public class MallEditAddressActivity extends BaseActivity implements BindCallback, SelectDistrictView.RegionSelectListener {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rightText)
    public TextView rightText;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.provinceEditText)
    public TextView provinceEditText;
    @BindView(R.id.streetSceneEditText)
    public EditText streetSceneEditText;
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.phoneEditText)
    public EditText phoneEditText;
    @BindView(R.id.checkBox)
    public AppCompatCheckBox checkBox;
    @BindView(R.id.deleteBtn)
    public TextView deleteBtn;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.view)
    public View view;
    public MallAddressPresenter addAddressManagerPresenter;
    public Address mallAddressBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_edit_address_layout);
        ButterKnife.bind(this);
        addAddressManagerPresenter = new MallAddressPresenter(this, this);
        // Null when no extra was sent, which means add mode.
        mallAddressBean = getIntent().getParcelableExtra("mallAddress");
        // initToolbar must run before fillForm: fillForm replaces a null bean with a new Address,
        // and initToolbar tells edit from add mode by testing that bean for null.
        initToolbar();
        fillForm(mallAddressBean);
    }

    public final void fillForm(Address bean) {
        if (bean != null) {
            nameEditText.setText(bean.getName());
            phoneEditText.setText(bean.getPhone());
            streetSceneEditText.setText(bean.getAddress());
            // Province, city and district are joined with no separator here, unlike the
            // tab-separated text onRegionSelected writes.
            provinceEditText.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
            // Checked only when the stored type is exactly "DEFAULT"; "NORMAL" leaves it
            // unchecked.
            checkBox.setChecked(bean.getType().equals("DEFAULT"));
        } else {
            // An empty bean is created so onRegionSelected has an object to write the chosen
            // region into.
            mallAddressBean = new Address();
            //显示提示
            provinceEditText.setText(R.string.province_tips);
            provinceEditText.setTextColor(getResources().getColor(R.color.color_grey_999999));
            CommonUtils.setHintText(streetSceneEditText, getString(R.string.detail_address));
            CommonUtils.setHintText(phoneEditText, getString(R.string.phone));
            CommonUtils.setHintText(nameEditText, getString(R.string.name));
            checkBox.setChecked(true);
        }
    }

    public final void initToolbar() {
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        setSupportActionBar(topbar);
        //设置导航图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //去掉原来默认的标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        topbar.setNavigationIcon(R.mipmap.back);

        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A passed-in address gives the edit title and a visible delete button, so deleteAddress
        // is only reachable with a bean that came from the intent.
        if (mallAddressBean != null) {
            title.setText(R.string.edit_address);
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.add_address);
            deleteBtn.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.rightText, R.id.provinceEditText, R.id.checkBox, R.id.deleteBtn})
    public void onViewClicked(View view) {
        // checkBox clicks reach here too but match no case; its checked state is read only when
        // saving.
        switch (view.getId()) {
            case R.id.rightText:
                saveAddress();
                break;
            case R.id.provinceEditText:
                showDistrictPicker();
                break;
            case R.id.deleteBtn:
                deleteAddress();
                break;
        }
    }

    public SelectDistrictView selectDistrictView;

    public final void saveAddress() {
        if (mallAddressBean == null) {
            mallAddressBean = new Address();
        }
        //名字检测
        String nameStr = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showToast(this, getString(R.string.name_not_null_toast));
            return;
        }
        mallAddressBean.setName(nameStr);
        //手机号码检测
        String phoneStr = phoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showToast(this, getString(R.string.phone_number_not_null));
            return;
        }
        if (!PhoneUtils.isValidPhone(phoneStr)) {
            ToastUtils.showToast(this, getString(R.string.error_phone));
            return;
        }
        mallAddressBean.setPhone(phoneStr);

        String detailAddr = streetSceneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddr)) {
            ToastUtils.showToast(this, getString(R.string.detail_address_not_null));
            return;
        }
        mallAddressBean.setAddress(detailAddr);

        // A ticked box maps to "DEFAULT" and an unticked one to "NORMAL", the inverse of the test
        // in fillForm.
        String type = "NORMAL";
        if (checkBox.isChecked()) {
            type = "DEFAULT";
        }
        mallAddressBean.setType(type);
        // Region fields are not checked here; they hold whatever onRegionSelected last stored, or
        // the values from the passed address.
        addAddressManagerPresenter.bindAddress(uid, token, mallAddressBean);
    }

    /**
     * 选择行政区域
     */
    public final void showDistrictPicker() {
        // A new picker is made on each tap, and the "isFragment" argument is set to false before
        // it is shown.
        selectDistrictView = new SelectDistrictView();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFragment", false);
        selectDistrictView.setArguments(bundle);
        selectDistrictView.show(getSupportFragmentManager(), "SelectDistrictView");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onBindStatusChanged(BindData bindStatus) {
        // Zero means success, giving a toast and finish; any other code shows the returned message
        // and leaves the form open.
        if (bindStatus.getReturncode() != 0) {
            ToastUtils.showToast(this, bindStatus.getMessage());
        } else {
            ToastUtils.showToast(this, getString(R.string.is_delete_ok));
            finish();
        }
    }

    public final void deleteAddress() {
        addAddressManagerPresenter.removeAddress(uid, token, mallAddressBean.getId());
    }

    @Override
    public void onRegionSelected(String provideCode, String provideName, String cityCode,
                                 String cityName, String districtCode, String districtName) {
        // Both the codes and the names are stored on the bean, which is not null here because
        // fillForm creates one in add mode before the picker can be opened.
        mallAddressBean.setProvinceId(provideCode);
        mallAddressBean.setCityId(cityCode);
        mallAddressBean.setDistrictId(districtCode);
        mallAddressBean.setProvince(provideName);
        mallAddressBean.setCity(cityName);
        mallAddressBean.setDistrict(districtName);
        // The dark colour replaces the grey that fillForm set for the hint.
        provinceEditText.setTextColor(getResources().getColor(R.color.color0A0A0A));
        // Tabs separate the parts, and with an empty district only two are shown: "P", "C", ""
        // gives P, a tab, then C.
        if (TextUtils.isEmpty(districtName)) {
            provinceEditText.setText(provideName + "\t" + cityName);
        } else {
            provinceEditText.setText(provideName + "\t" + cityName + "\t" + districtName);
        }
    }

    @Override
    public void onBindCancel(BindData bindStatus) {
        // Same return-code rule as onBindStatusChanged, but success shows the submit_success
        // string.
        if (bindStatus.getReturncode() != 0) {
            ToastUtils.showToast(this, bindStatus.getMessage());
        } else {
            ToastUtils.showToast(this, getString(R.string.submit_success));
            finish();
        }
    }
}
