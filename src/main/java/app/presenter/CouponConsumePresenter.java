/*
 * Drives coupon consumption against the mall API. getCouponInfo looks up a coupon by its code,
 * verifyCoupon sends the same code for verification, and getCouponDetail queries a user's coupon
 * through a RequestFilter. Each method builds a fresh request body from the user id, token and its
 * own payload, runs the call on the IO scheduler and observes it on the main thread. Each one then
 * routes its typed response to a different CouponCallback method, while failures from all three
 * are logged and passed as strings to showError. The three methods share only the context and the
 * callback, so nothing in this class makes them run in any order.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.ICouponConsumePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CouponCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponConsumePresenter extends BasePresenter implements ICouponConsumePresenter {
    /**
     * One callback serves all three requests. Its showError receives only a string, so it cannot
     * tell from that alone which request failed.
     */
    public CouponCallback iCouponAndGIFTConsumeManager;
    public Context mContext;

    public CouponConsumePresenter(Context mContext, CouponCallback iCouponAndGIFTConsumeManager) {
        this.mContext=mContext;
        this.iCouponAndGIFTConsumeManager = iCouponAndGIFTConsumeManager;
    }

    /**
     * The coupon code travels inside a Data object set as the query bean's data, not as a filter.
     */
    public void getCouponInfo(String userid, String token, String code){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        // A new Data holding only the code is built on every call, so no field from an earlier
        // request is carried over.
        Data data = new Data();
        data.setCode(code);
        codeBean.setData(data);

        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        addSubscription(ApiManager
                .getInstance()
                .getMallApi().getCouponInfo(mRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BindData>(mContext) {
                        @Override
                        public void onNext(BindData bindData) {
                            // Lookup results arrive at onCouponBindResult. That keeps them apart
                            // from verification results, which arrive at onCouponBind even though
                            // both are BindData.
                            iCouponAndGIFTConsumeManager.onCouponBindResult(bindData);
                        }

                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LogUtil.logInfo("onError"+responeThrowable.toString());
                            LogUtil.logInfo("onError"+responeThrowable.getMessage());
                            LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                            switch (responeThrowable.code){
                                case 1005:
                            }
                            iCouponAndGIFTConsumeManager.showError(responeThrowable.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
    }

    /**
     * Same payload shape as getCouponInfo, with the code inside Data, but it is sent to the
     * verifyCoupon endpoint. Its result is routed to onCouponBind.
     */
    public void verifyCoupon(String userid, String token, String code){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean<>();
        Data data = new Data();
        data.setCode(code);
        codeBean.setData(data);

        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // the callback can update views directly.
        addSubscription(ApiManager
                .getInstance()
                .getMallApi().verifyCoupon(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        iCouponAndGIFTConsumeManager.onCouponBind(bindData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iCouponAndGIFTConsumeManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    /**
     * Unlike the two code-based calls, this one sets a filter on the query bean and does not set
     * data. The response is read as CouponDetailData rather than BindData.
     */
    public void getCouponDetail(String userid,String token,RequestFilter requestFilter){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean<>();
        codeBean.setFilter(requestFilter);

        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // The request is sent to scanUserCoupon, and the typed result is passed to onCouponDetail.
        addSubscription(ApiManager
                .getInstance()
                .getMallApi().scanUserCoupon(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CouponDetailData>(mContext) {
                    @Override
                    public void onNext(CouponDetailData couponDetailData) {
                        iCouponAndGIFTConsumeManager.onCouponDetail(couponDetailData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iCouponAndGIFTConsumeManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }


}
