/*
 * Fetches paged resource-member data from the login API and pushes each result or error to one
 * MyResourceMemberView. The three fetch methods build the same request body from uid, token and
 * page settings. Each runs its call on the IO scheduler and delivers the response on the Android
 * main thread, sending success to one of the view's show methods and failure to showError. The
 * view and context are set once in the constructor and shared by every request.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IMyResourcePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MyResourceMemberView;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MyResourceMemberData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request started here is handed to BasePresenter's addSubscription.
 */
public class MyResourcePresenter extends BasePresenter implements IMyResourcePresenter {
    /**
     * Target for every success and error callback below; it is public and never null-checked, so
     * it must be set before any response arrives.
     */
    public MyResourceMemberView iResourceManager;
    /**
     * Passed into each MySubscriber this presenter creates.
     */
    public Context mContext;

    /**
     * Only stores both arguments; no request starts until a fetch method is called.
     */
    public MyResourcePresenter(Context context, MyResourceMemberView view) {
        this.mContext = context;
        this.iResourceManager = view;
    }

    /**
     * 资源成员列表
     */
    public void fetchMemberList(String uid, String token, Integer currentPage, Integer pageSize) {
        // Request header built from MyApplication.getStBean(), the uid, an empty string as third
        // argument and the token.
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The page number goes in as start unchanged, with no offset arithmetic; for example, page
        // 2 with pageSize 20 sends start 2 and limit 20.
        queryCodeBean.setStart(currentPage);
        queryCodeBean.setLimit(pageSize);
        // Header and query are wrapped together as the single body the API call accepts.
        MRequestBody body = new MRequestBody(bean, queryCodeBean);
        // subscribeOn moves the network call to the IO scheduler, and observeOn brings onNext and
        // onRequestFailed back to the main thread so the view can update UI directly.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getResourceMemberList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyResourceMemberData>(mContext) {
            @Override
            public void onNext(MyResourceMemberData result) {
                // The member-list response is delivered through showMemberSummary, so the view
                // must handle it in that method.
                iResourceManager.showMemberSummary(result);
            }

            // Logs the failure three ways, then reports it to the view.
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                LogUtil.logInfo("onError" + e.toString());
                LogUtil.logInfo("onError" + e.message);
                LogUtil.logInfo("onError" + e.getStackTrace());
                int code = e.code;
                // Whatever the code, 1005 included, control reaches showError below; neither
                // branch does anything else.
                if (code != 1005) {
                    switch (code) {
                        default:
                            break;
                    }
                }
                // The view receives the exception's toString text rather than e.message.
                iResourceManager.showError(e.toString());
            }

            // Left empty, so the view gets no separate finish signal after onNext.
            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 资源成员详情
     */
    public void fetchMemberDetail(String uid, String token, Integer currentPage, Integer pageSize) {
        // The header and paging query are built exactly as in fetchMemberList, with currentPage as
        // start and pageSize as limit.
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(currentPage);
        queryCodeBean.setLimit(pageSize);
        MRequestBody body = new MRequestBody(bean, queryCodeBean);
        // The call uses the same scheduler pairing as fetchMemberList, with only the API method
        // differing.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getResourceMemberDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyResourceMemberData>(mContext) {
            @Override
            public void onNext(MyResourceMemberData result) {
                // Detail responses go to showMemberDetail, the only one of the three fetches whose
                // callback name matches its request.
                iResourceManager.showMemberDetail(result);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                // Same logging and reporting as fetchMemberList; every error code ends in
                // showError with e.toString().
                LogUtil.logInfo("onError" + e.toString());
                LogUtil.logInfo("onError" + e.message);
                LogUtil.logInfo("onError" + e.getStackTrace());
                int code = e.code;
                if (code != 1005) {
                    switch (code) {
                        default:
                            break;
                    }
                }
                iResourceManager.showError(e.toString());
            }

            // Left empty, so no completion signal reaches the view.
            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 资源成员
     */
    public void fetchMemberSummary(String uid, String token, Integer currentPage, Integer pageSize) {
        // Same request body as the other two fetches; only the endpoint below differs.
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(currentPage);
        queryCodeBean.setLimit(pageSize);
        MRequestBody body = new MRequestBody(bean, queryCodeBean);
        // The request runs on the IO scheduler and its response is handled on the main thread.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getResourceMemberSummary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyResourceMemberData>(mContext) {
            @Override
            public void onNext(MyResourceMemberData result) {
                // Summary responses are delivered through showMemberList, the reverse of
                // fetchMemberList's routing.
                iResourceManager.showMemberList(result);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                // Same logging and reporting as the other fetches; the view always gets showError
                // with e.toString().
                LogUtil.logInfo("onError" + e.toString());
                LogUtil.logInfo("onError" + e.message);
                LogUtil.logInfo("onError" + e.getStackTrace());
                int code = e.code;
                if (code != 1005) {
                    switch (code) {
                        default:
                            break;
                    }
                }
                iResourceManager.showError(e.toString());
            }

            // Left empty, so completion produces no view callback.
            @Override
            public void onCompleted() {
            }
        }));
    }
}
