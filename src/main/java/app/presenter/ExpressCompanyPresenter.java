/*
 * Sends bind, query and unbind requests for express companies to the mall API and reports each
 * outcome to an ExpressView. Every public method builds the same envelope: a GlobalBean from
 * MyApplication.getStBean(), the uid, an empty string and the token, plus a QueryCodeBean carrying
 * either a Data or a RequestFilter, wrapped in an MRequestBody. Each call is subscribed on the io
 * scheduler and observed on the Android main thread, and its Subscription is passed to
 * BasePresenter's addSubscription. Failures are logged and their text goes to showError, while a
 * success goes to one view method per call.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IExpressCompanyPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ExpressView;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ExpressCompanyData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressCompanyPresenter extends BasePresenter implements IExpressCompanyPresenter {
    public Context mContext;
    /**
     * The view that receives every result and error from this presenter. It is set only in the
     * constructor, so one presenter instance reports to exactly one view.
     */
    public ExpressView iGetExpressCompanyListManager;

    public ExpressCompanyPresenter(Context mContext, ExpressView iGetExpressCompanyListManager) {
        this.mContext = mContext;
        this.iGetExpressCompanyListManager = iGetExpressCompanyListManager;
    }

    /**
     * Sends the caller's Data to the bindExpressCompany endpoint and passes the BindData reply to
     * the view's showExpressUnbind.
     */
    public void bindExpressCompany(String uid, String token, Data data) {
        // The third GlobalBean argument is an empty string in every request built in this file.
        // uid and token are passed on exactly as the caller gives them, with no check for null or
        // empty values.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        queryCodeBean.setData(data);
        // The network call runs on Schedulers.io() and the callbacks run on the main thread, so
        // the view methods below are called on the UI thread.
        addSubscription(ApiManager.getInstance().getMallApi().bindExpressCompany(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BindData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                // The 1005 case only breaks, so every error code, 1005 included, goes on to
                // showError below.
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // The view receives the same toString text that was logged first above.
                iGetExpressCompanyListManager.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BindData bindData) {
                iGetExpressCompanyListManager.showExpressUnbind(bindData);
            }

        }));
    }

    /**
     * query Express Company
     *
     */
    public void queryExpressCompanies(String uid, String token, RequestFilter requestFilter) {
        // This builds the same envelope as bindExpressCompany, but the QueryCodeBean carries the
        // caller's RequestFilter through setFilter and no Data.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        queryCodeBean.setFilter(requestFilter);
        addSubscription(ApiManager.getInstance().getMallApi().queryExpressCompanies(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ExpressCompanyData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                iGetExpressCompanyListManager.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ExpressCompanyData expressCompanyData) {
                // The whole ExpressCompanyData reply is handed to the view, and no paging or
                // filtering is done here.
                iGetExpressCompanyListManager.showExpressCompanies(expressCompanyData);
            }

        }));
    }

    /**
     * Sends the Data to unbindExpressCompany. Apart from the endpoint and the view callback, the
     * request and the error handling are the same as in bindExpressCompany.
     */
    public void unbindExpressCompany(String uid, String token,Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        queryCodeBean.setData(data);
        addSubscription(ApiManager.getInstance().getMallApi().unbindExpressCompany(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BindData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                iGetExpressCompanyListManager.showError(responeThrowable.toString());

            }

            @Override
            public void onCompleted() {

            }

            // The unbind reply is handed to showExpressBind.
            @Override
            public void onNext(BindData bindData) { iGetExpressCompanyListManager.showExpressBind(bindData);
            }

        }));
    }
}
