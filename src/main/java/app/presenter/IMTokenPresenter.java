/*
 * Fetches an IM token for a user and passes the raw BaseData result to a BaseResultView.
 * getIMToken runs the login API call on the IO scheduler and delivers the result or error on the
 * main thread, so the view may update UI directly.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import client.core.app.rx.IGetIMTokenPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BaseResultView;
import app.util.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IMTokenPresenter extends BasePresenter implements IGetIMTokenPresenter {
    public BaseResultView iGetIMTokenManager;
    public Context mContext;

    public IMTokenPresenter(Context mContext, BaseResultView iGetIMTokenManager) {
        this.mContext = mContext;
        this.iGetIMTokenManager = iGetIMTokenManager;
    }

    public void getIMToken(String userId, String token) {
        // Only userId is passed to getIMToken. No GlobalBean or MRequestBody is built for this
        // call. The response runs on IO and is delivered on the main thread.
        addSubscription(ApiManager.getInstance().getLoginApi().getIMToken(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>(mContext) {

                    @Override
                    public void onNext(BaseData imTokenData) {
                        // The view gets the BaseData unchanged; reading the token out of it is the
                        // view's job.
                        iGetIMTokenManager.showBaseResult(imTokenData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {

                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());

                        // Every code, 1005 included, falls through to showError after the three
                        // log lines above.
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iGetIMTokenManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }
}
