/*
 * Queries a pay bill and confirms payment of a bill, reporting each result to a PayBillView.
 * queryPayBill sends a TaskBill through the pay API's queryPayBill and passes the returned
 * PayBillData to showPayBill. affirmPayBill sends a bill id through affirmPayBill and passes the
 * AffirmPayBillData to showAffirmPay. Both build the same kind of GlobalBean from the application
 * bean, uid and token, run on the IO scheduler with main-thread delivery, and register their
 * subscriptions with BasePresenter. The two calls are independent, and nothing here makes one wait
 * for the other.
 */
package app.presenter;

import android.content.Context;
import android.widget.Toast;

import app.crowd.callback.PayBillView;
import app.network.ApiManager;
import app.rx.IPayOrderPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.AffirmPayBillData;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.TaskBill;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayOrderPresenter extends BasePresenter implements IPayOrderPresenter {

    public PayBillView mIPayOrder;
    public Context mContext;

    /**
     * The view and context are stored for both requests, and both subscribers use mContext.
     */
    public PayOrderPresenter(Context context, PayBillView payBillView) {
        this.mIPayOrder = payBillView;
        this.mContext = context;
    }

    @Override
    public void queryPayBill(String uid, String token, TaskBill rbean) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<TaskBill> requestFilterQueryCodeBean = new QueryCodeBean<>();
        // The bill goes in the query's rbill slot, not the data or filter slot that other
        // presenters use.
        requestFilterQueryCodeBean.setRbill(rbean);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getPayApi().queryPayBill(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PayBillData>(mContext) {
                    @Override
                    public void onNext(PayBillData payBillData) {
                        mIPayOrder.showPayBill(payBillData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.message);
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:

                            default:
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void affirmPayBill(String uid, String token, String bid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<String> requestFilterQueryCodeBean = new QueryCodeBean<>();
        // Only the bill id is sent as payload; the GlobalBean supplies uid and token.
        requestFilterQueryCodeBean.setBid(bid);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        // Unlike queryPayBill, a failure here is logged and also shown to the user.
        addSubscription(ApiManager.getInstance().getPayApi().affirmPayBill(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<AffirmPayBillData>(mContext) {
                    @Override
                    public void onNext(AffirmPayBillData affirmPayBillData) {
                        // The confirmation result goes to the view unchanged, and no toast is
                        // shown on success.
                        mIPayOrder.showAffirmPay(affirmPayBillData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // The toast uses the throwable's message field and mContext, so mContext
                        // must still be a usable UI context when the failure arrives.
                        Toast.makeText(mContext, responeThrowable.message, Toast.LENGTH_SHORT).show();
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.message);
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:

                            default:
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
