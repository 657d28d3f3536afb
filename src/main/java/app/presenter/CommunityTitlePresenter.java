/*
 * Loads community titles, either all of them or only subscribed ones, and passes the list body to
 * a TitleListCallback. queryTitleList picks the endpoint. loadCommunityTitles builds the request,
 * runs it on an IO thread and delivers results on the main thread. Failures are logged and sent to
 * the same callback's showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.ICommunityTitlePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.TitleListCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.TitleListBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityTitlePresenter extends BasePresenter implements ICommunityTitlePresenter {
    public Context context;
    public TitleListCallback communityTitleManager;

    public CommunityTitlePresenter(Context context, TitleListCallback communityTitleManager) {
        this.context = context;
        this.communityTitleManager = communityTitleManager;
    }

    /**
     * Only picks the endpoint and returns the Observable without subscribing, so no request is
     * sent until a caller subscribes. Example: isSubscribe true calls getSubscribedTitleList and
     * false calls getTitleList, both with the same MRequestBody.
     */
    public final Observable<TitleListBean> queryTitleList(boolean isSubscribe, MRequestBody mRequestBody) {
        if (isSubscribe) {
            return ApiManager.getInstance().getTygApi().getSubscribedTitleList(mRequestBody);
        } else {
            return ApiManager.getInstance().getTygApi().getTitleList(mRequestBody);
        }
    }

    /**
     * uid and token go into the GlobalBean, and the QueryCodeBean body is sent with no fields set.
     * isSubscribe only chooses the endpoint.
     */
    public void loadCommunityTitles(String uid, String token, boolean isSubscribe) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean body = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = queryTitleList(isSubscribe, mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<TitleListBean>(context) {
                    @Override
                    public void onNext(TitleListBean titleListBean) {
                        // Only the body of TitleListBean is passed on, not the wrapper itself.
                        communityTitleManager.onTitleList(titleListBean.getBody());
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
                        // After logging, the callback receives just the error's string form.
                        communityTitleManager.showError(throwable.toString());
                    }
                });
        // The Subscription is handed to BasePresenter's addSubscription, like every request here.
        addSubscription(subscription);
    }
}
