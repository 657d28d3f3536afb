/*
 * Requests a page of a followed list from the getTygApi service and delivers the
 * MyFollowedListBean or an error string to a FollowedView. The caller's uid and token form the
 * GlobalBean, while start, limit and targetUid go into the QueryCodeBean. The request runs on the
 * IO scheduler and callbacks come back on the Android main thread. The Subscription is handed to
 * BasePresenter.addSubscription. Failures go straight to the view without being logged.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MyFollowedListBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IMyFollowedPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.FollowedView;
import app.network.ApiManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowedRequest extends BasePresenter implements IMyFollowedPresenter {
    public Context mContext;
    /**
     * Target of showFollowed and showError, and it must be non-null when a response arrives.
     */
    public FollowedView iMyFollowedManager;


    public MyFollowedRequest(Context context, FollowedView iMyFollowedManager) {
        this.mContext = context;
        this.iMyFollowedManager = iMyFollowedManager;
    }

    /**
     * targetUid is sent separately from the requester's uid in the GlobalBean, so the two may
     * differ. The paging values are sent unchanged.
     */
    public void fetchMyFollowedList(String uid, String token, int start, int limit, String targetUid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        queryCodeBean.setTargetUid(targetUid);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getTygApi()
                .getMyFollowedList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyFollowedListBean>(mContext) {
                    @Override
                    public void onNext(MyFollowedListBean data) {
                        iMyFollowedManager.showFollowed(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view gets only the toString text of the failure.
                        iMyFollowedManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
