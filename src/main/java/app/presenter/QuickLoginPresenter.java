/*
 * Drives phone-number login in two steps. requestVerificationCode asks the server for a code for a
 * phone number, and quickLogin submits the number together with a code. Both build their
 * GlobalBean from the MyApplication bean plus empty strings, so neither sends a uid or token.
 * Results go to a LoginCallback: onVerificationCode for the first step, onLoginStatus for the
 * second, and showError for failures of either. The code does not enforce the order, so quickLogin
 * can be called without a prior code request.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.IQuickLoginPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.LoginCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.VerificationCodeData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe App 快速登录界面的 Presenter
 */
public class QuickLoginPresenter extends BasePresenter implements IQuickLoginPresenter {
    /**
     * Receives code, login and error results for both steps; its type is LoginCallback.
     */
    public LoginCallback mQuickLoginFragment;
    /**
     * Context passed to each MySubscriber.
     */
    public Context mContext;

    public QuickLoginPresenter(Context context, LoginCallback mIQuickLoginFragment) {
        this.mQuickLoginFragment = mIQuickLoginFragment;
        this.mContext = context;
    }

    /**
     * Puts the phone number in the body's mobile field. No format check is done before sending.
     */
    public void requestVerificationCode(String loginPhoneNumber) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean body = new QueryCodeBean();
        body.setMobile(loginPhoneNumber);
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        // Uses the login API. subscribeOn and observeOn keep the request off the main thread and
        // the callbacks on it.
        Subscription subscription = ApiManager.getInstance().getLoginApi().getVerificationCode(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<VerificationCodeData>(mContext) {
                    @Override
                    public void onNext(VerificationCodeData codeData) {
                        // Logs the arrival of the response, then passes it on unchanged.
                        LogUtil.logError("onNext");
                        mQuickLoginFragment.onVerificationCode(codeData);
                    }

                    @Override
                    public void onCompleted() {
                        // Only logs; nothing is sent to the callback when the stream ends.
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
                        // After logging, only the error's string form reaches the callback.
                        mQuickLoginFragment.showError(throwable.toString());
                    }
                });
        addSubscription(subscription);
    }


    /**
     * phoneNumber and code go into the body's mobile and id_code fields.
     */
    public void quickLogin(String phoneNumber, String code) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean body = new QueryCodeBean();
        body.setMobile(phoneNumber);
        body.setId_code(code);
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = ApiManager.getInstance().getLoginApi().quickLogin(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<LoginStatusData>(mContext) {
                    @Override
                    public void onNext(LoginStatusData quickLoginData) {
                        // The login result is forwarded as received to onLoginStatus.
                        mQuickLoginFragment.onLoginStatus(quickLoginData);
                    }

                    @Override
                    public void onCompleted() {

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
                        // Login failures use the same showError as code-request failures.
                        mQuickLoginFragment.showError(throwable.toString());
                    }
                });
        // Registers the Subscription through addSubscription.
        addSubscription(subscription);
    }


}
