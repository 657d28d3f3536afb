/*
 * Submits a share task, made up of a task id and a list of MyGroupShotsBean, to the mission API.
 * It reports the returned BindData or an error string to a TaskBindView. The session GlobalBean
 * and a QueryCodeBean holding tid and groupShots form the MRequestBody. The call runs on RxJava's
 * IO scheduler with callbacks on the Android main thread, and the Subscription is handed to
 * BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MyGroupShotsBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IShareTaskPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.TaskBindView;
import app.network.ApiManager;
import app.util.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareTaskRequest extends BasePresenter implements IShareTaskPresenter {
    public Context mContext;
    /**
     * Receives showTaskBind and showError, and it must be set before a response arrives.
     */
    public TaskBindView iShareTask;

    public ShareTaskRequest(Context context, TaskBindView iShareTask) {
        this.mContext = context;
        this.iShareTask = iShareTask;
    }

    /**
     * taskId is stored as tid and groupShots is attached as given. Neither an empty nor a null
     * list is rejected here.
     */
    public void submitShareTask(String uid, String token, String taskId, List<MyGroupShotsBean> groupShots) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setTid(taskId);
        queryCodeBean.setGroupShots(groupShots);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMissionApi()
                .submitShareTask(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // The BindData is forwarded unchanged, and nothing here checks it before
                        // the view sees it.
                        iShareTask.showTaskBind(bindData);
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
                        // Only the exception's toString text reaches the view.
                        iShareTask.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
