/*
 * Loads another user's profile and their article list from the Tyg API and feeds both into one
 * CommunityUserCallback. Each load method puts the caller's uid and token into a GlobalBean and
 * the targetUid into a QueryCodeBean, and loadCommunityList adds start and limit for paging. Both
 * requests run on the io scheduler, deliver to the Android main thread and register through
 * addSubscription, so the two can be in flight at once. Because they share one callback, a failure
 * from either reaches the same showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.CommunityUserCallback;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.TygUserInfoBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.rx.HomepageContract;
import app.rx.MySubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人主页
 */
public class HomepagePresenter extends BasePresenter implements HomepageContract {
    public Context mContext;
    /**
     * Shared by both loads: onUserInfo, onCommunityList and showError all go to this object.
     */
    public CommunityUserCallback homepageManager;

    public HomepagePresenter(Context mContext, CommunityUserCallback homepageManager) {
        this.mContext = mContext;
        this.homepageManager = homepageManager;
    }

    private CommunityUserCallback getHomepageManager() {
        return homepageManager;
    }

    /**
     * uid and token identify the caller, while targetUid picks whose profile is fetched.
     */
    public void loadTygUserInfo(String uid, String token, String targetUid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean codeBean = new QueryCodeBean<>();
        codeBean.setTargetUid(targetUid);
        MRequestBody requestBody = new MRequestBody(globalBean, codeBean);
        addSubscription(ApiManager.getInstance().getTygApi().getTygUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<TygUserInfoBean>(mContext) {
                    @Override
                    public void onNext(TygUserInfoBean tygUserInfoBean) {
                        // Runs on the main thread, so onUserInfo may update views.
                        getHomepageManager().onUserInfo(tygUserInfoBean);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // No logging happens first here; every error code goes straight to
                        // showError with e.toString() as the text.
                        getHomepageManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * start and limit are copied into the query unchanged, for example start 20 and limit 10. This
     * method keeps no paging state of its own, so the caller supplies each offset.
     */
    public void loadCommunityList(String uid, String token, String targetUid, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean codeBean = new QueryCodeBean<>();
        codeBean.setTargetUid(targetUid);
        codeBean.setStart(start);
        codeBean.setLimit(limit);
        MRequestBody requestBody = new MRequestBody(globalBean, codeBean);
        addSubscription(ApiManager.getInstance().getTygApi().listUserArticles(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CommunityListBean>(mContext) {
                    @Override
                    public void onNext(CommunityListBean tygUserInfoBean) {
                        // The reply is a CommunityListBean and goes to onCommunityList on the main
                        // thread.
                        getHomepageManager().onCommunityList(tygUserInfoBean);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Every error code reaches showError, with the same text as the profile
                        // load produces.
                        getHomepageManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
