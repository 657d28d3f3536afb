/*
 * Sends a bind-account request carrying a caller-supplied Data object through the mall API, and
 * reports the reply to a BindNotifyCallback. The GlobalBean holds the application bean, user id
 * and token, and the Data goes into a QueryCodeBean. Both are wrapped in an MRequestBody, and the
 * call runs on the IO scheduler with callbacks on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.IMallAddToCarPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindNotifyCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallCartPresenter extends BasePresenter implements IMallAddToCarPresenter {


    public Context mContext;

    /**
     * Receives onBindNotify on success and showError on failure, both on the main thread.
     */
    public BindNotifyCallback iMallAddToCarManager;

    public MallCartPresenter(Context mContext, BindNotifyCallback iMallAddToCarManager) {
        this.mContext = mContext;
        this.iMallAddToCarManager = iMallAddToCarManager;
    }

    @Override
    public void  bindAccount(String userId, String token, Data data){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        // The Data object is attached as it is; this presenter builds no part of it.
        body.setData(data);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getMallApi()
                .bindAccount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BindData barragesData) {

                        // The reply goes to onBindNotify without any check of its content.
                        iMallAddToCarManager.onBindNotify(barragesData);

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
                        // The view gets only the exception's text; the code switched on above does
                        // not change what is shown.
                        iMallAddToCarManager.showError(e.toString());
                    }
                }));
    }

}
