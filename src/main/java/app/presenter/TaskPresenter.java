/*
 * Runs the task release flow against the mission API for a PayPageCallback. getTaskPrice fetches
 * pricing, releaseTask submits a RequestTaskList, and getPayPageInformation loads payment page
 * details for a task id. Each call builds its own request from the user id and token, makes the
 * network call on the IO scheduler and reports on the main thread. The three results go to
 * separate callback methods: onTaskPrice, onReleaseTask and onPayPageInfo. The class keeps no
 * state between calls, so nothing here links one call to another. The tid for the pay page comes
 * from the caller.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.IReleaseTaskPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.PayPageCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.TaskPriceData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskPresenter extends BasePresenter implements IReleaseTaskPresenter {

    /**
     * Receives the result of each of the three requests, and showError for the release and
     * pay-page failures.
     */
    public PayPageCallback mIReleaseTask;
    public Context mContext;

    public TaskPresenter(Context mContext,PayPageCallback mIReleaseTask) {
        this.mIReleaseTask = mIReleaseTask;
        this.mContext=mContext;
    }

    /**
     * The request carries no payload beyond the GlobalBean; this is the only call here that uses a
     * typed QueryCodeBean<Object>.
     */
    public void getTaskPrice(String userid, String token){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean<Object> codeBean = new QueryCodeBean<Object>();
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        addSubscription(ApiManager
                .getInstance()
                .getMissionApi()
                .getTaskPrice(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<TaskPriceData>(mContext) {
                    @Override
                    public void onNext(TaskPriceData taskPriceData) {
                        // Price results go only to onTaskPrice and arrive on the main thread.
                        mIReleaseTask.onTaskPrice(taskPriceData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // These log lines read the throwable's message field directly, where the
                        // other presenters call getMessage().
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.message);
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * The caller's RequestTaskList is attached as the query bean's task without being checked
     * here.
     */
    public void releaseTask(String userid, String token, RequestTaskList requestTaskList){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        codeBean.setTask(requestTaskList);

        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // Runs on the IO scheduler and delivers on the main thread, so onReleaseTask can update
        // views directly. The Subscription is handed to the inherited addSubscription.
        addSubscription(ApiManager
                .getInstance()
                .getMissionApi()
                .releaseTask(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ReleaseTaskData>(mContext) {

                    @Override
                    public void onNext(ReleaseTaskData releaseTaskData) {
                        mIReleaseTask.onReleaseTask(releaseTaskData);
                    }

                    // A failed release is logged and passed to the view as the throwable's string
                    // form.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.message);
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        mIReleaseTask.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * tid is set on the query bean exactly as given. It is not checked here, so a null or empty id
     * is not caught before the request is sent.
     */
    public void getPayPageInformation(String userid,String token,String tid){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        codeBean.setTid(tid);
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        addSubscription(ApiManager
                .getInstance()
                .getMissionApi().getPayPageInformation(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PayPageInformationData>(mContext) {
                    @Override
                    public void onNext(PayPageInformationData payPageInformationData) {
                        // The pay-page details are passed to onPayPageInfo, the third separate
                        // success callback on the shared PayPageCallback.
                        mIReleaseTask.onPayPageInfo(payPageInformationData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.message);
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        // As with the release request, and unlike the price request, this failure
                        // is passed to the view as the throwable's string form.
                        mIReleaseTask.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
