/*
 * Shows the details of a cash coupon passed in the fragment arguments. If the coupon already
 * carries its store, the views are filled at once. Otherwise the coupon detail is fetched by id
 * through CouponDetailRequest, and showCouponDetail replaces the coupon and fills the views.
 * refreshViews builds the store name, title, business hours and a multi-line rule text from the
 * coupon's flags, dates and day limits.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.CouponDetailRequest;
import app.crowd.callback.CouponDetailView;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

public class CouponCashFragment extends BaseFragments implements CouponDetailView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.useTime)
    public TextView useTime;
    @BindView(R.id.description)
    public TextView description;
    public Unbinder binding;
    public CouponDetailRequest couponDetailManagerPresenter;
    /**
     * Carries only the coupon id for the detail request.
     */
    public RequestFilter filter = new RequestFilter();
    public CouponCashBean couponCashBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_cash_layout, container, false);
        binding = ButterKnife.bind(this, rootView);
        // Requires arguments holding a parcelable under "couponCashBean"; without them this line
        // or the next throws.
        couponCashBean = getArguments().getParcelable("couponCashBean");
        if(couponCashBean.getStore()==null) {
            // context, uid and token are inherited from BaseFragments.
            couponDetailManagerPresenter = new CouponDetailRequest(context, this);
            this.filter.setId(couponCashBean.getId());
            couponDetailManagerPresenter.fetchCouponDetail(this.uid, this.token, filter);
        }else{
            this.refreshViews();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    public final void refreshViews(){
        // Without a store nothing is written, so the views keep their layout defaults.
        MallStoreBean mallStoreBean = couponCashBean.getStore();
        if(mallStoreBean==null)
            return;

        title.setText(mallStoreBean.getName());
        content.setText(couponCashBean.getTitle());
        useTime.setText(mallStoreBean.getBusinessHour()+"可用");

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("单次可用"+couponCashBean.getUseLimit()+"张\t");
        stringBuffer.append(couponCashBean.isAnyTimeRefund()?"\t随时退\t":"\t不能随时退\t");
        stringBuffer.append(couponCashBean.isAppointment()?"\t需要预约\t":"\t免预约\t");
        stringBuffer.append(couponCashBean.isExpiredRefund()?"\t过期自动退\t":"\t过期不能退\t");
        // Start and end times are each formatted with CommonUtils.formatDate and joined with a
        // dash.
        stringBuffer.append("\n有效期："+ CommonUtils.formatDate(couponCashBean.getBeginTime())+"-"+CommonUtils.formatDate(couponCashBean.getEndTime()));
        DayLimit dayLimit = couponCashBean.getDayLimit();
        // Each true flag adds its day kind inside the brackets; with daily and weekend true and
        // holiday false, the text reads (周内\t假日通用).
        if(dayLimit!=null){
            stringBuffer.append("("+(dayLimit.isDaily()?"周内":""));
            stringBuffer.append(dayLimit.isHoliday()?"\t节日":"");
            stringBuffer.append(dayLimit.isWeekend()?"\t假日":"");
        }
        stringBuffer.append("通用)");
        stringBuffer.append("\n：" + couponCashBean.getDescription());

        description.setText(stringBuffer.toString());
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showCouponDetail(CouponDetailData couponDetailData) {
        // A null title means the views were unbound before the response arrived, so the result is
        // dropped.
        if(title==null)
            return;
        // On a nonzero return code the server message is shown as a toast and the coupon is left
        // unchanged.
        if(couponDetailData.getReturncode()!=0){
            ToastUtils.showToast(context, couponDetailData.getMessage());
        }else{
            // The fetched coupon replaces the argument one; if it also lacks a store, refreshViews
            // shows nothing.
            couponCashBean = couponDetailData.getBody();
            refreshViews();
        }
    }
}
