/*
 * Saves and deletes mall addresses through the mall API and reports results to a BindCallback.
 * bindAddress copies every field of an Address into a Data object, while removeAddress fills in
 * only the id. Both wrap that Data in the data field of a QueryCodeBean before building the
 * MRequestBody. A save reports through onBindCancel and a delete through onBindStatusChanged, so
 * the callback can tell which request finished by the method called. Both run on an IO thread,
 * deliver on the main thread and send failures to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.IMallAddressPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallAddressPresenter extends BasePresenter implements IMallAddressPresenter {
    public Context mContext;
    public BindCallback iMallAddressManager;

    public MallAddressPresenter(Context context, BindCallback iMallAddressManager) {
        this.mContext = context;
        this.iMallAddressManager = iMallAddressManager;
    }


    /**
     * Copies eleven fields one by one: province, city, district, their three ids, name, phone, id,
     * type and address. address must not be null, since each getter is called on it. A field added
     * to Address is not sent unless a matching setter call is added here.
     */
    public void bindAddress(String uid, String token, Address address) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        Data body = new Data();
        body.setProvince(address.getProvince());
        body.setCity(address.getCity());
        body.setDistrict(address.getDistrict());
        body.setProvinceId(address.getProvinceId());
        body.setCityId(address.getCityId());
        body.setDistrictId(address.getDistrictId());
        body.setName(address.getName());
        body.setPhone(address.getPhone());
        body.setId(address.getId());
        body.setType(address.getType());
        body.setAddress(address.getAddress());
        // The payload goes in the data field of QueryCodeBean, not onto the QueryCodeBean itself
        // as in the list presenters.
        QueryCodeBean ebody = new QueryCodeBean();
        ebody.setData(body);
        MRequestBody mRequestBody = new MRequestBody(globalBean, ebody);
        Subscription subscription = ApiManager.getInstance().getMallApi().saveAddress(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // Save results arrive through onBindCancel, a different method from the
                        // onBindStatusChanged that removeAddress uses.
                        iMallAddressManager.onBindCancel(bindData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                        }
                        iMallAddressManager.showError(throwable.toString());
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Sends only the address id and leaves every other Data field unset.
     */
    public void removeAddress(String uid, String token, String addressId) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        Data body = new Data();
        body.setId(addressId);
        QueryCodeBean ebody = new QueryCodeBean();
        ebody.setData(body);
        MRequestBody mRequestBody = new MRequestBody(globalBean, ebody);
        Subscription subscription = ApiManager.getInstance().getMallApi().deleteAddress(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // Delete results go to onBindStatusChanged with the BindData unchanged.
                        iMallAddressManager.onBindStatusChanged(bindData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                        }
                        // Failures of either request reach the same showError, so the callback
                        // cannot tell from this call whether a save or a delete failed.
                        iMallAddressManager.showError(throwable.toString());
                    }
                });
        addSubscription(subscription);
    }
}
