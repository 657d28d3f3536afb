/*
 * Sends follow and like actions to the server and reports each result or failure to an
 * InteractionCallback. Both methods build the same request envelope: a GlobalBean holding the bean
 * from MyApplication and the caller's uid, paired with a QueryCodeBean body inside an
 * MRequestBody. The API call runs on an IO thread and its results come back on the Android main
 * thread. Each resulting Subscription is handed to BasePresenter's addSubscription. The context
 * and callback are fixed at construction and shared by both calls.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.ICommunityInteractionPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.InteractionCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityInteractionPresenter extends BasePresenter implements ICommunityInteractionPresenter {
    /**
     * Context given to every MySubscriber this presenter creates.
     */
    public Context mContext;
    /**
     * Receives concern, like and error results. Because of observeOn, every call into it arrives
     * on the main thread.
     */
    public InteractionCallback iCommuntityInterationManager;

    public CommunityInteractionPresenter(Context context, InteractionCallback iCommuntityInterationManager) {
        this.mContext = context;
        this.iCommuntityInterationManager = iCommuntityInterationManager;
    }

    /**
     * Asks the server to record a follow from uid to targetUid. The token slot of the GlobalBean
     * is passed as an empty string here, while the mall presenters pass a real token.
     */
    public void concernUser(String uid, String targetUid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", "");
        QueryCodeBean body = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        body.setTargetUid(targetUid);
        // subscribeOn moves the network call off the caller's thread. observeOn brings onNext and
        // onRequestFailed back to the main thread, so the callback can touch views; without it
        // they would run on an IO thread.
        Subscription subscription = ApiManager.getInstance().getTygApi().concern(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<InteractionConcernData>(mContext) {
                    @Override
                    public void onNext(InteractionConcernData interactionConcernData) {
                        // The response object is forwarded unchanged, and any check of its content
                        // is left to the callback.
                        iCommuntityInterationManager.onConcern(interactionConcernData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Logs the error's text, message and stack trace, then reports the error's
                        // string form to the callback through showError.
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                        }
                        iCommuntityInterationManager.showError(throwable.toString());
                    }
                });
        // Registers the request with the base presenter through the inherited addSubscription.
        addSubscription(subscription);
    }

    /**
     * Follows the same flow as concernUser, with two differences. It sets the item id in the body
     * instead of a target uid, and it calls the like endpoint, delivering InteractionLikeData to
     * onLike.
     */
    public void likeItem(String uid, String id) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", "");
        QueryCodeBean body = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        body.setId(id);
        Subscription subscription = ApiManager.getInstance().getTygApi().like(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<InteractionLikeData>(mContext) {
                    @Override
                    public void onNext(InteractionLikeData interactionLikeData) {
                        iCommuntityInterationManager.onLike(interactionLikeData);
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
                        iCommuntityInterationManager.showError(throwable.toString());
                    }
                });
        addSubscription(subscription);
    }
}
