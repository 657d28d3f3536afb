/*
 * Submits a payment and queries payment results through the mall API, reporting to a PayCallback
 * on the main thread. Both methods wrap a GlobalBean of sign, uid and token with a QueryCodeBean
 * and run the call on the io scheduler. payBill puts the caller's Data in the bean, while
 * getPayResult puts a RequestFilter there instead. The two are separate calls that share no state
 * besides the context and callback, so the caller decides when to ask for a result. Errors from
 * either call are logged and passed to showError.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayResultData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;
import app.crowd.callback.PayCallback;
import app.network.ApiManager;
import app.rx.IPayPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付
 */

public class PayPresenter extends BasePresenter implements IPayPresenter {

    /**
     * Shared by both requests. onPayBill and onPayResult tell the two replies apart.
     */
    public PayCallback iConfirmPayMoneyManager;
    public Context mContext;

    public PayPresenter(Context mContext, PayCallback iConfirmPayMoneyManager) {
        this.mContext = mContext;
        this.iConfirmPayMoneyManager = iConfirmPayMoneyManager;
    }

    /**
     * Posts a payment, with data placed into the request as given. A result goes to onPayBill,
     * and a failure goes to onError as text.
     */
    public void payBill(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        // data is attached unchanged, and none of its fields are checked here.
        dataQueryCodeBean.setData(data);
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // The payment call runs on the io scheduler and its reply is observed on the main thread.
        addSubscription(ApiManager.getInstance().getMallApi().payBill(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PayBillData>(mContext) {
                    @Override
                    public void onNext(PayBillData payBillData) {
                        iConfirmPayMoneyManager.onPayBill(payBillData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                        // The callback method used for a failed payment is showError, which
                        // receives the throwable's toString text.
                        iConfirmPayMoneyManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Asks for a payment outcome selected by filter. The filter is the only field set on the query
     * bean.
     */
    public void getPayResult(String uid, String token, RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        dataQueryCodeBean.setFilter(filter);
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // Uses the same mall API and scheduling as payBill, but calls the result endpoint.
        addSubscription(ApiManager.getInstance().getMallApi().getPayResult(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PayResultData>(mContext) {
                    @Override
                    public void onNext(PayResultData returnData) {
                        // The result object goes to onPayResult, separate from the onPayBill
                        // delivery above.
                        iConfirmPayMoneyManager.onPayResult(returnData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                        // A failed result query is reported through the same showError as a failed
                        // payment, so the view cannot tell the two apart from this text alone.
                        iConfirmPayMoneyManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
