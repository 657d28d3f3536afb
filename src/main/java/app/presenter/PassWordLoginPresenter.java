/*
 * Logs a user in with account and password and reports the outcome to a LoginStatusView.
 * loginWithPassword puts both on a QueryCodeBean, next to a GlobalBean built from
 * MyApplication.getStBean(). It sends them through the login API on the IO scheduler, and the
 * LoginStatusData or the error reaches the view on the main thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import client.core.app.rx.IPassWordLoginPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.LoginStatusView;
import app.util.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PassWordLoginPresenter extends BasePresenter implements IPassWordLoginPresenter {
    public Context mContext;
    public LoginStatusView mPassWordLoginFragment;

    public PassWordLoginPresenter(Context mContext, LoginStatusView passWordLoginFragment) {
        mPassWordLoginFragment = passWordLoginFragment;
        this.mContext = mContext;

    }

    /**
     * The GlobalBean here carries empty strings for the user id and token, so the request
     * identifies the user only by account and password. phone goes into the account field and pwd
     * is sent as given, with no empty check.
     */
    public void loginWithPassword(String phone, String pwd) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setAccount(phone);
        queryCodeBean.setPassword(pwd);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi().loginWithPassword(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<LoginStatusData>(mContext) {

                    @Override
                    public void onNext(LoginStatusData bean) {
                        // Success only forwards the LoginStatusData; anything done with the login
                        // result is left to the view.
                        mPassWordLoginFragment.showLoginStatus(bean);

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
                        }
                        // For any failure code, showError receives the throwable's text.
                        mPassWordLoginFragment.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }
}
