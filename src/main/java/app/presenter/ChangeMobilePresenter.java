/*
 * Sends a new mobile number and its id code to the login API's changeMobile call and reports the
 * outcome to a BindNumberView. bindMobile builds the GlobalBean from the caller's uid and token
 * and puts mobile and idCode into a QueryCodeBean. It subscribes on the io scheduler, with results
 * observed on the Android main thread. The subscription goes to BasePresenter through
 * addSubscription, and both success and failure are reported through the same view.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.BindNumberView;
import app.network.ApiManager;
import app.rx.ChangeMobileContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeMobilePresenter extends BasePresenter implements ChangeMobileContract {
    public Context mContext;
    /**
     * Target of both showBindNumber on success and showError on failure; read only through
     * getChangeMobileManager.
     */
    public BindNumberView iChangeMobilePresenter;

    public ChangeMobilePresenter(Context context, BindNumberView iMobileManager) {
        this.iChangeMobilePresenter = iMobileManager;
        mContext = context;
    }

    private BindNumberView getChangeMobileManager() {
        return iChangeMobilePresenter;
    }

    /**
     * No format check is made here on mobile or idCode; they are copied into the query exactly as
     * passed.
     */
    public void bindMobile(String uid, String token, final String mobile, final String idCode) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setMobile(mobile);
        queryCodeBean.setId_code(idCode);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi().changeMobile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // The BindData reply is passed straight to showBindNumber on the main
                        // thread.
                        getChangeMobileManager().showBindNumber(bindData);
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
                        // Every error code ends here after the logging, with e.toString() as the
                        // message.
                        getChangeMobileManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
