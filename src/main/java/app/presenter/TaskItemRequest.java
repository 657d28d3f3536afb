/*
 * Fetches one task item by its tid from the mission API and passes the TaskItemData or an error
 * string to a TaskItemView. The caller's uid and token form the GlobalBean and the tid rides in a
 * QueryCodeBean. The call runs on RxJava's IO scheduler and callbacks are delivered on the Android
 * main thread. The Subscription is kept through BasePresenter.addSubscription, and each call
 * starts a separate request.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.TaskItemData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.ITaskItemPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.TaskItemView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskItemRequest extends BasePresenter implements ITaskItemPresenter {
    public Context mContext;
    /**
     * Receives showTaskItem and showError, and it must be non-null when a response arrives.
     */
    public TaskItemView iShareTaskItem;

    public TaskItemRequest(Context context, TaskItemView iShareTaskItem) {
        this.mContext = context;
        this.iShareTaskItem = iShareTaskItem;
    }

    /**
     * tid is copied into the query unchanged, and an empty or null id is not rejected here.
     */
    public void fetchTaskItem(String uid, String token, String tid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setTid(tid);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        // ShareTaskRequest.submitShareTask also goes through getMissionApi, and both requests
        // carry the task id in the tid field.
        addSubscription(ApiManager.getInstance().getMissionApi()
                .getTaskItem(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<TaskItemData>(mContext) {
                    @Override
                    public void onNext(TaskItemData data) {
                        iShareTaskItem.showTaskItem(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Failures reach the view as the exception's toString text.
                        iShareTaskItem.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

}
