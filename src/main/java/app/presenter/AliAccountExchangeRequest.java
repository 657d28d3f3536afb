/*
 * Asks the pay API for a profit-to-cash amount and submits a profit-to-cash exchange, passing each
 * result or error to a ProfitView. Both methods follow the same path. They wrap the session
 * GlobalBean and a QueryCodeBean in an MRequestBody, run the call on RxJava's IO scheduler, switch
 * back to the Android main thread, and hand the Subscription to BasePresenter.addSubscription. The
 * context and view given to the constructor are the only shared state, and each callback reads the
 * view field when it fires.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.ProfitToCashAmountData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IAliAccountExchangePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ProfitView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AliAccountExchangeRequest extends BasePresenter implements IAliAccountExchangePresenter {
    /**
     * Passed to each MySubscriber when a request is subscribed.
     */
    public Context mContext;
    /**
     * Receives showProfitAmount, showProfitResult and showError. It is dereferenced without a null
     * check, so it must be set before any response arrives.
     */
    public ProfitView iAliAccountExchange;

    public AliAccountExchangeRequest(Context context, ProfitView iAliAccountExchange) {
        this.mContext = context;
        this.iAliAccountExchange = iAliAccountExchange;
    }

    /**
     * Sends an empty QueryCodeBean, so the server gets only the GlobalBean fields: the
     * MyApplication.getStBean() value, uid, an empty string and token.
     */
    public void fetchProfitToCashAmount(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        // observeOn moves onNext and onRequestFailed to the main thread, which lets the view
        // update widgets directly.
        addSubscription(ApiManager.getInstance().getPayApi()
                .getProfitToCashAmount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ProfitToCashAmountData>(mContext) {
                    @Override
                    public void onNext(ProfitToCashAmountData data) {
                        iAliAccountExchange.showProfitAmount(data);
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
                                break;
                        }
                        // The view gets the exception's toString text, not its numeric code.
                        iAliAccountExchange.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * profitOrPayEntryType becomes the query type, and money is sent as the string the caller
     * gave, with no parsing or range check here.
     */
    public void exchangeAliAccount(String uid, String token, int profitOrPayEntryType, String money) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setType(profitOrPayEntryType);
        queryCodeBean.setMoney(money);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getPayApi()
                .profitToCash(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>(mContext) {
                    @Override
                    public void onNext(BaseData data) {
                        // The BaseData is forwarded unchanged, and judging success from it is left
                        // to the view.
                        iAliAccountExchange.showProfitResult(data);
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
                                break;
                        }
                        iAliAccountExchange.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
