/*
 * Queries a user's task schedule through the mission API and passes the TaskScheduleData result to
 * a TaskScheduleCallback. The uid is sent twice: once in the GlobalBean with the token and once in
 * the QueryCodeBean body. The request runs on an IO thread and results return on the main thread.
 * onNext and onCompleted also log their arrival, and failures are logged and sent to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.ITaskSchedulePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.TaskScheduleCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.TaskScheduleData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskSchedulePresenter extends BasePresenter implements ITaskSchedulePresenter {
    public TaskScheduleCallback iQueryTaskSchedule;
    public Context mContext;

    public TaskSchedulePresenter(Context context, TaskScheduleCallback iQueryTaskSchedule) {
        this.mContext = context;
        this.iQueryTaskSchedule = iQueryTaskSchedule;
    }

    public void loadTaskSchedule(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean body = new QueryCodeBean();
        // The body carries its own copy of the uid, separate from the GlobalBean, and both get the
        // same value.
        body.setUid(uid);
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = ApiManager.getInstance().getMissionApi().queryTaskSchedule(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<TaskScheduleData>(mContext) {
                    @Override
                    public void onNext(TaskScheduleData taskScheduleData) {
                        LogUtil.logError("onNext");
                        // The result is forwarded unchanged after the log line.
                        iQueryTaskSchedule.onTaskSchedule(taskScheduleData);
                    }

                    @Override
                    public void onCompleted() {
                        // Only logs; the callback is not told when the stream ends.
                        LogUtil.logError("onCompleted");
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
                        iQueryTaskSchedule.showError(throwable.toString());
                    }
                });
        // Registers the Subscription through BasePresenter's addSubscription.
        addSubscription(subscription);
    }

}
