/*
 * Has the login API check a mobile number and id code pair and passes the BindData reply to a
 * BindOtherView. checkVerificationCode builds its request the same way as
 * ChangeMobilePresenter.bindMobile, with uid and token in the GlobalBean and mobile and id code in
 * the QueryCodeBean. It calls checkVerificationCode instead of changeMobile. Work is subscribed on
 * the io scheduler, callbacks arrive on the Android main thread, and the subscription is
 * registered through addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.BindOtherView;
import app.network.ApiManager;
import app.rx.CheckVerificationCodeContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckVerificationCodePresenter extends BasePresenter implements CheckVerificationCodeContract {

    public Context mContext;
    /**
     * Receives both showBindOther on success and showError on failure.
     */
    public BindOtherView iCheckVerificationCode;

    public CheckVerificationCodePresenter(Context context, BindOtherView iMobileManager) {
        this.iCheckVerificationCode = iMobileManager;
        mContext = context;
    }

    private BindOtherView getCheckCodeManager() {
        return iCheckVerificationCode;
    }


    /**
     * As in bindMobile, the parameters are not checked here; they go into the query as passed.
     */
    public void checkVerificationCode(String uid, String token, String mobile, String idCode) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setMobile(mobile);
        queryCodeBean.setId_code(idCode);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi().checkVerificationCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // Runs on the main thread because of observeOn, so showBindOther may
                        // update views.
                        getCheckCodeManager().showBindOther(bindData);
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
                        // For every error code, after the logging, the throwable's toString is
                        // shown through the view.
                        getCheckCodeManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
