/*
 * Resets a user's password through the login API's resetPassword endpoint. resetPassword builds a
 * request with uid and token in the global part and the uid and new password in the query bean,
 * then passes the FindPassWordData reply to showFindPassword, or the failure text to showError, on
 * the FindPasswordView passed to the constructor. The request runs on the io scheduler, and both
 * outcomes are delivered on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IResetPasswordPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.FindPasswordView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.FindPassWordData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 重置密码的接口的逻辑处理
 */

public class ResetPasswordPresenter extends BasePresenter implements IResetPasswordPresenter {

    //登陆状态
    public FindPasswordView mIResetNewPassWord;

    //登陆上下文
    public Context mContext;

    /**
     * Takes the view first and the context second, the reverse of the other presenters'
     * constructors. A null view is rejected at once with IllegalArgumentException, while a null
     * context is accepted.
     */
    public ResetPasswordPresenter(FindPasswordView main, Context context) {
        if (main == null) {
            throw new IllegalArgumentException("main must not be null");
        }
        this.mIResetNewPassWord = main;

        mContext = context;
    }

    @Override
    public void resetPassword(String uid, String token, String newpwd) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The uid is sent twice: in the global part and again in the query bean.
        queryCodeBean.setUid(uid);
        // The new password goes into the request as given; this method checks neither its length
        // nor its format.
        queryCodeBean.setNewpwd(newpwd);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);


        // addSubscription hands the call to BasePresenter for tracking.
        addSubscription(ApiManager.getInstance().getLoginApi().resetPassword(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<FindPassWordData>(mContext) {

                    @Override
                    public void onNext(FindPassWordData data) {
                        mIResetNewPassWord.showFindPassword(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        // Reads the message field directly, where the other presenters call
                        // getMessage().
                        LogUtil.logInfo("onError" + throwable.message);
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:            // 不做额外处理
                                break;
                        }
                        // Every failure code reaches the view as the throwable's toString text.
                        mIResetNewPassWord.showError(throwable.toString());
                    }
                }));

    }
}
