/*
 * Reports an authorization state to the pay API's reportAuthStatus endpoint. reportAuthStatus
 * sends uid and token in the global part and the caller's Data in the query part. It passes the
 * BindData reply to onBindStatusReceived, or the failure text to showError, on the
 * BindStatusCallback passed to the constructor. The request runs on the io scheduler, and both
 * outcomes arrive on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IReportAuthStatusPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindStatusCallback;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>描述：上报授权状态的逻辑处理</p>
 */

public class ReportAuthStatusPresenter extends BasePresenter implements IReportAuthStatusPresenter {

    //状态
    public BindStatusCallback iReportAuthStatusManager;

    //上下文
    public Context mContext;

    /**
     * Keeps the context for MySubscriber and the callback that receives the reply.
     */
    public ReportAuthStatusPresenter(Context context, BindStatusCallback manager) {

        mContext = context;
        iReportAuthStatusManager = manager;
    }

    @Override
    public void reportAuthStatus(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The caller's Data object is sent as is; nothing here validates its content.
        queryCodeBean.setData(data);
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);


        // addSubscription hands the call to BasePresenter for tracking.
        addSubscription(ApiManager.getInstance().getPayApi().reportAuthStatus(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {

                    @Override
                    public void onNext(BindData data) {
                        // The reply goes to onBindStatusReceived unchanged.
                        iReportAuthStatusManager.onBindStatusReceived(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Unlike the other presenters, this handler writes nothing to the log, so the
                    // failure is recorded only in the text passed to showError.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        switch (throwable.code){
                            case 1005:            // 不做额外处理
                                break;
                        }
                        iReportAuthStatusManager.showError(throwable.toString());
                    }
                }));
    }
}
