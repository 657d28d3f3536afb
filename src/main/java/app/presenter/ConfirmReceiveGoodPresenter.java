/*
 * Sends a confirm-receipt request for goods and reports the server's answer to a
 * BindCheckCallback. confirmReceiveGood puts the caller's user id, token and a Data payload into
 * one request body. It runs the mall API call on the IO scheduler and delivers the outcome on the
 * Android main thread. A BindData response goes to onBindChecked; a failed request is logged, and
 * its string form is passed to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.IConfirmReceiveGoodPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindCheckCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmReceiveGoodPresenter extends BasePresenter implements IConfirmReceiveGoodPresenter {
    public Context mContext;
    /**
     * Receives both the success and the failure result. Both callbacks dereference it without a
     * check, so it must be non-null by the time a response arrives.
     */
    public BindCheckCallback iConfirmReceiveGood;


    public ConfirmReceiveGoodPresenter(Context mContext, BindCheckCallback iConfirmReceiveGood) {
        this.mContext=mContext;
        this.iConfirmReceiveGood = iConfirmReceiveGood;
    }

    public void confirmReceiveGood(String userid, String token, Data dataReal){
        // The GlobalBean is built from the value returned by MyApplication.getStBean(), the user
        // id, an empty third argument and the token. A fresh one is built for each call, so a
        // changed token is picked up on the next request.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // The caller's Data object becomes the query bean's data as is; this method adds nothing
        // to it and does not check it for null.
        codeBean.setData(dataReal);
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings onNext
        // and onRequestFailed back to the main thread, where the callback can touch views. The
        // resulting Subscription is handed to the inherited addSubscription.
        addSubscription(ApiManager
                .getInstance()
                .getMallApi().confirmReceiveGood(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        iConfirmReceiveGood.onBindChecked(bindData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iConfirmReceiveGood.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
