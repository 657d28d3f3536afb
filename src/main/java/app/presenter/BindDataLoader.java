/*
 * Requests bind data through the login API's appointAgent call in two ways and routes each answer
 * to a different BindActionView callback. loadBindDataByUid filters by uid and hands the result to
 * showSecondBind; loadBindDataByStatus filters by status and hands it to showFirstBind. Both build
 * a GlobalBean from the uid and token, run on the io scheduler, deliver on the main thread and
 * register the subscription with addSubscription. Failures from either call are logged and passed
 * to the same showError, so the callback alone does not show which request failed.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IBindDataLoader;
import app.rx.MySubscriber;
import app.crowd.callback.BindActionView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindDataLoader extends BasePresenter implements IBindDataLoader {
    /**
     * Context shared by both subscribers.
     */
    public Context mContext;

    /**
     * View that receives both kinds of bind result and all errors.
     */
    public BindActionView iFunctionDuty;

    public BindDataLoader(Context mContext, BindActionView iFunctionDuty) {
        this.mContext = mContext;
        this.iFunctionDuty = iFunctionDuty;
    }

    /**
     * The uid is used twice: once in the GlobalBean and again as the query's uid. The query uid is
     * what sets this request apart from the status one.
     */
    public void loadBindDataByUid(String uid, String access_token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", access_token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setUid(uid);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The endpoint is the same as in loadBindDataByStatus; only the query contents differ.
        addSubscription(ApiManager.getInstance().getLoginApi().appointAgent(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BindData data) {
                        // A result from the uid query always goes to showSecondBind.
                        iFunctionDuty.showSecondBind(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Failure handling matches loadBindDataByStatus: log three times, then
                        // report through showError.
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        iFunctionDuty.showError(throwable.toString());
                    }
                }));

    }

    /**
     * Same endpoint as loadBindDataByUid, but status goes in the query instead of uid, and no
     * query uid is set.
     */
    public void loadBindDataByStatus(String uid, String access_token, int status) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", access_token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // status is passed through as is; which values the server accepts is not checked here.
        queryCodeBean.setStatus(status);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Calling both load methods starts two independent subscriptions whose results may arrive
        // in either order.
        addSubscription(ApiManager.getInstance().getLoginApi().appointAgent(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BindData data) {
                        // A result from the status query always goes to showFirstBind, which is
                        // how the view tells the two answers apart.
                        iFunctionDuty.showFirstBind(data);
                    }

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
                        // Gives the view the same error form as the uid variant.
                        iFunctionDuty.showError(throwable.toString());
                    }


                }));
    }
}
