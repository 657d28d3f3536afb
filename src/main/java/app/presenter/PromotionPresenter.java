/*
 * Sends promotion task requests for a PromotionCheckView through the mission API. One method
 * submits a user task, and the other pages through promotion check records for a task id. Each
 * method wraps a GlobalBean (application-wide bean, uid, token) and a QueryCodeBean with its own
 * fields in an MRequestBody. The call runs on the IO scheduler and is observed on the Android main
 * thread. A result goes to showPromotionBind or showPromotionCheck; a failure is logged and its
 * text sent to the shared showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.PromotionCheckView;
import app.network.ApiManager;
import app.rx.IPromotionPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.PromotionCheckData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.UserTask;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromotionPresenter extends BasePresenter implements IPromotionPresenter {

    /**
     * The one view for both requests; the same showError serves submit and query failures alike.
     */
    public PromotionCheckView promotionCheckView;
    public Context mContext;

    public PromotionPresenter(Context mContext, PromotionCheckView promotionCheckView) {
        this.mContext = mContext;
        this.promotionCheckView = promotionCheckView;
    }

    @Override
    public void submitUserTask(String uid, String token, UserTask userTask) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        // The UserTask travels inside the QueryCodeBean and is set without any checks.
        QueryCodeBean<UserTask> querycode = new QueryCodeBean<>();
        querycode.setUserTask(userTask);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        // The submit response is parsed as BindData, the same response type StoreAuthPresenter's
        // bind request uses.
        Observable<BindData> call =
                ApiManager.getInstance().getMissionApi().submitUserTask(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        addSubscription(call.subscribe(new MySubscriber<BindData>(mContext) {

            @Override
            public void onNext(BindData results) {
                promotionCheckView.showPromotionBind(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                LogUtil.logInfo("onError" + t.toString());
                LogUtil.logInfo("onError" + t.getMessage());
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }
                promotionCheckView.showError(t.toString());
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void queryPromotionCheck(String uid, String token, String tid, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        // The query is typed as UserTask only to share the generic type; no UserTask is set here,
        // only tid and the paging window.
        QueryCodeBean<UserTask> querycode = new QueryCodeBean<>();
        querycode.setTid(tid);
        // start and limit pass through with no range check.
        querycode.setStart(start);
        querycode.setLimit(limit);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        Observable<PromotionCheckData> call =
                ApiManager.getInstance().getMissionApi().queryPromotionCheck(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        // Results go straight to showPromotionCheck. No paging state is kept here, so the caller
        // must advance start for the next page.
        addSubscription(call.subscribe(new MySubscriber<PromotionCheckData>(mContext) {

            @Override
            public void onNext(PromotionCheckData results) {
                promotionCheckView.showPromotionCheck(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                LogUtil.logInfo("onError" + t.toString());
                LogUtil.logInfo("onError" + t.getMessage());
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }
                promotionCheckView.showError(t.toString());
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
