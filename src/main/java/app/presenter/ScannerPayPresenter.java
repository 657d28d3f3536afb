/*
 * Submits a scan-to-pay request for a ScannerPayResultView through the mall API. The payment model
 * in the Data decides which endpoint is called and which result type comes back. The envelope is a
 * GlobalBean (application-wide bean, uid, token) plus a QueryCodeBean holding the Data. The
 * payment model then selects either submitWxScannerPay with ScannerPayResultObjectData or
 * submitScannerPay with ScannerPayResultData. Either branch runs on the IO scheduler, reports on
 * the Android main thread, and sends failures to the same showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.ScannerPayResultView;
import app.network.ApiManager;
import app.rx.IScannerPayPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ScannerPayResultData;
import com.belledor.xyboke.bean.ScannerPayResultObjectData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScannerPayPresenter extends BasePresenter implements IScannerPayPresenter {

    public ScannerPayResultView iScannerPayManager;
    public Context mContext;

    public ScannerPayPresenter(Context mContext, ScannerPayResultView iScannerPayManager) {
        this.mContext = mContext;
        this.iScannerPayManager = iScannerPayManager;
    }

    /**
     * data and its payment model must not be null, because getPaymentModel().equals runs before
     * any request goes out. The match is exact and case-sensitive: "WXPAY" takes the first branch,
     * while "wxpay" or any other value takes the general one.
     */
    @Override
    public void submitScannerPay(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        QueryCodeBean<Data> querycode = new QueryCodeBean<>();
        querycode.setData(data);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        // Declared as a raw type so either endpoint's Observable can be assigned to it. The result
        // class each branch receives is set by the API method that branch calls.
        Observable call;

        // WeChat pay returns a different result shape than the other payment models
        if (data.getPaymentModel().equals("WXPAY")) {
            call = ApiManager.getInstance().getMallApi().submitWxScannerPay(mRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());


            addSubscription(call.subscribe(new MySubscriber<ScannerPayResultObjectData>(mContext) {

                @Override
                public void onNext(ScannerPayResultObjectData results) {
                    // WeChat results go to showScanResultObject and all others to showScanResult,
                    // so the view must implement both.
                    iScannerPayManager.showScanResultObject(results);
                }

                @Override
                public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                    LogUtil.logInfo("onError" + t.toString());
                    LogUtil.logInfo("onError" + t.getMessage());
                    LogUtil.logInfo("onError" + t.getStackTrace());

                    switch (t.code) {
                    }
                    // Errors from either endpoint reach the view only as the throwable's toString
                    // text.
                    iScannerPayManager.showError(t.toString());

                }

                @Override
                public void onCompleted() {

                }
            }));

        } else {
            call = ApiManager.getInstance().getMallApi().submitScannerPay(mRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());


            addSubscription(call.subscribe(new MySubscriber<ScannerPayResultData>(mContext) {

                @Override
                public void onNext(ScannerPayResultData results) {
                    iScannerPayManager.showScanResult(results);
                }

                @Override
                public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                    LogUtil.logInfo("onError" + t.toString());
                    LogUtil.logInfo("onError" + t.getMessage());
                    LogUtil.logInfo("onError" + t.getStackTrace());

                    switch (t.code) {
                    }
                    iScannerPayManager.showError(t.toString());

                }

                @Override
                public void onCompleted() {

                }
            }));

        }
    }
}
