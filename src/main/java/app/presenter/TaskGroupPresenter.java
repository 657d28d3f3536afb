/*
 * Searches task groups through the mission API using a RequestTaskList plus paging values, and
 * passes the reply to a TaskGroupView. It builds a GlobalBean from the application bean, user id
 * and token, and puts task, start and limit into a QueryCodeBean. It wraps both in an MRequestBody
 * and subscribes on the IO scheduler, with results and errors observed on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.ISearchTaskGroupPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.TaskGroupView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.TaskGroupData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskGroupPresenter extends BasePresenter   implements ISearchTaskGroupPresenter {

    public Context mContext;

    /**
     * Receives showTaskGroups on success and showError on failure; it is set only by the
     * constructor.
     */
    public TaskGroupView iSearchTaskGroupManager;

    public TaskGroupPresenter(Context mContext, TaskGroupView iSearchTaskGroupManager) {
        this.mContext = mContext;
        this.iSearchTaskGroupManager = iSearchTaskGroupManager;
    }

    @Override
    public void  loadTaskGroups(String userId, String token, RequestTaskList task, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        // The task criteria object is attached as given, and start and limit are not range-checked
        // before sending.
        body.setTask(task);
        body.setStart(start);
        body.setLimit(limit);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        // Follows the same request path as the other presenters, and the subscription is
        // registered through addSubscription from BasePresenter.
        addSubscription(ApiManager.getInstance().getMissionApi()
                .searchTaskGroups(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<TaskGroupData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(TaskGroupData barragesData) {

                        // The reply goes to the view without any check of its content.
                        iSearchTaskGroupManager.showTaskGroups(barragesData);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        // Only the exception's text reaches the view, not its code.
                        iSearchTaskGroupManager.showError(e.toString());
                    }
                }));
    }

}
