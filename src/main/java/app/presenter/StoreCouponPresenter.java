/*
 * Loads coupon lists and binds coupons for the store screens, reporting to a CouponCashView. Each
 * method builds a GlobalBean from MyApplication.getStBean() plus a user id and token, then adds
 * paging, a filter or Data to a QueryCodeBean. The boolean freeCoupon flag carried by that filter
 * or Data then picks between a regular and a free-coupon mall endpoint. Both list queries deliver
 * pages to showCouponCash, binds go to showCouponBind and all failures go to showError. Work runs
 * on the IO scheduler and callbacks run on the main thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponCashData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import client.core.app.rx.IStoreCouponPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CouponCashView;
import app.util.LogUtil;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCouponPresenter extends BasePresenter implements IStoreCouponPresenter {

    public Context mContext;
    /**
     * Shared by all three methods; it receives list pages, bind results and errors.
     */
    public CouponCashView iGetStoreCouponManager;

    public StoreCouponPresenter(Context mContext, CouponCashView iGetStoreCouponManager) {
        this.mContext = mContext;
        this.iGetStoreCouponManager = iGetStoreCouponManager;
    }

    /**
     * filter must be non-null because its freeCoupon flag is read below. start and limit are sent
     * unchanged.
     */
    public void queryCouponList(String userid, String token, int start, int limit, RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
        QueryCodeBean<RequestFilter> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        queryCodeBean.setFilter(filter);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);


        // free coupons are served by their own endpoint
        Observable<CouponCashData> observable = null;
        // Testing for null first keeps the Boolean unboxing from throwing. Null and FALSE both
        // pick queryCouponList, and only TRUE picks queryFreeCouponList. The same request body is
        // sent either way.
        if (filter.getFreeCoupon() == null || !filter.getFreeCoupon()) {
            observable = ApiManager.getInstance().getMallApi().queryCouponList(httpRequest2);
        } else {
            observable = ApiManager.getInstance().getMallApi().queryFreeCouponList(httpRequest2);
        }
        // The chosen observable is subscribed the same way for both endpoints, which works because
        // both emit CouponCashData.
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CouponCashData>(mContext) {


                    @Override
                    public void onNext(CouponCashData data) {
                        iGetStoreCouponManager.showCouponCash(data);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());

                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iGetStoreCouponManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }

    /**
     * id fills the user slot of the GlobalBean. data must be non-null, and its own freeCoupon
     * flag, not any list filter, chooses the endpoint.
     */
    public void bindCoupon(String id, String token, Data data) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), id, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setData(data);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);

        Observable<BindData> observable = null;
        // Uses the same null-safe test as the list query: null or FALSE goes to bindCoupon and
        // TRUE goes to bindFreeCoupon.
        if (data.getFreeCoupon() == null || !data.getFreeCoupon()) {
            observable = ApiManager.getInstance().getMallApi().bindCoupon(httpRequest2);
        } else {
            observable = ApiManager.getInstance().getMallApi().bindFreeCoupon(httpRequest2);
        }

        addSubscription(observable

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {


                    @Override
                    public void onNext(BindData data) {
                        // A successful bind does not refresh any list; reloading is left to the
                        // view.
                        iGetStoreCouponManager.showCouponBind(data);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());

                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iGetStoreCouponManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }

    /**
     * Has the same shape as queryCouponList but targets the store-specific endpoints. The same
     * filter sent to queryCouponList reaches different endpoints, so a caller paging a store list
     * keeps using this method.
     */
    public void queryStoreCouponList(String userid, String token, int start, int limit, RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
        QueryCodeBean<RequestFilter> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        queryCodeBean.setFilter(filter);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);

        Observable<CouponCashData> observable = null;
        // A freeCoupon flag that is null or FALSE sends the request to queryStoreCouponList, and
        // TRUE sends it to queryFreeStoreCouponList.
        if (filter.getFreeCoupon() == null || !filter.getFreeCoupon()) {
            observable = ApiManager.getInstance().getMallApi().queryStoreCouponList(httpRequest2);
        } else {
            observable = ApiManager.getInstance().getMallApi().queryFreeStoreCouponList(httpRequest2);
        }
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CouponCashData>(mContext) {


                    @Override
                    public void onNext(CouponCashData data) {
                        // Reuses showCouponCash, the callback queryCouponList also uses, so pages
                        // from both methods reach the view through one entry point.
                        iGetStoreCouponManager.showCouponCash(data);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());

                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iGetStoreCouponManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
