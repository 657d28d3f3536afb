/*
 * Loads one page of messages for a user from the login API and shows it in a MessageView.
 * loadMessages sets start and limit on a QueryCodeBean and sends it with a GlobalBean holding the
 * uid and token. The call runs on the io scheduler, and the result is observed on the main thread.
 * Messages go to showMessages; failures are logged and forwarded to showError. The subscription is
 * registered through addSubscription.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IMessageListLoader;
import app.rx.MySubscriber;
import app.crowd.callback.MessageView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MessageData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListLoader extends BasePresenter implements IMessageListLoader {
    /**
     * Context handed to MySubscriber.
     */
    public Context mContext;

    /**
     * View that receives the messages or the error text.
     */
    public MessageView iMessageManager;

    public MessageListLoader(Context mContext, MessageView iMessageManager) {
        this.mContext = mContext;
        this.iMessageManager = iMessageManager;
    }

    /**
     * Paging is driven by the caller: start and limit are sent unchanged, and this class keeps no
     * page state between calls.
     */
    public void loadMessages(String uid, String access_token, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", access_token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Each call creates a separate subscription, so overlapping page loads may deliver results
        // in any order.
        addSubscription(ApiManager.getInstance().getLoginApi().getMessageList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MessageData>(mContext) {

                    // Nothing to do on completion; the single result is handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MessageData data) {
                        // Passes the page to the view on the main thread.
                        iMessageManager.showMessages(data);
                    }

                    // Failure path: three log lines, then the view is told.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view always gets the throwable's toString() form.
                        iMessageManager.showError(throwable.toString());
                    }
                }));

    }
}
