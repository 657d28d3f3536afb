/*
 * Marks one message as read on the server and reports the outcome to a BindResultCallback. The
 * message id goes in the body's msgid field, while uid and token go in the GlobalBean. The request
 * goes through the login API on an IO thread. The BindData reply comes back on the main thread
 * through onBindFetched, and failures go to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.IReadMessagePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindResultCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadMessagePresenter extends BasePresenter implements IReadMessagePresenter {

    public Context mContext;
    public BindResultCallback iReadMessage;

    public ReadMessagePresenter(Context context, BindResultCallback iReadMessage) {
        this.mContext = context;
        this.iReadMessage = iReadMessage;
    }

    /**
     * msgId is the only message-specific input and is placed in msgid. uid and token identify the
     * caller.
     */
    public void markMessageRead(String uid, String token, String msgId) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean body = new QueryCodeBean();
        body.setMsgid(msgId);
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = ApiManager.getInstance().getLoginApi().readMessage(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // The reply is passed on unchanged.
                        iReadMessage.onBindFetched(bindData);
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
                        // After logging, the error's string form goes to showError.
                        iReadMessage.showError(throwable.toString());
                    }
                });
        // Registers the Subscription with the base presenter.
        addSubscription(subscription);
    }
}
