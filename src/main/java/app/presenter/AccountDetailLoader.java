/*
 * Fetches one user's account detail from the pay API and hands it to an AccountDetailView.
 * loadAccountDetail builds a request body from a GlobalBean that carries the uid and token, plus a
 * QueryCodeBean with no fields set. It runs the call on the Rx io scheduler and delivers the
 * result on the Android main thread. The subscription is passed to BasePresenter's
 * addSubscription. A successful response goes to showAccountDetail, and a failure is only logged.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IAccountDetailLoader;
import app.rx.MySubscriber;
import app.crowd.callback.AccountDetailView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.AccountDetailData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountDetailLoader extends BasePresenter implements IAccountDetailLoader {
    /**
     * Context given to each MySubscriber created in this class.
     */
    public Context mContext;

    /**
     * View that receives the loaded account detail; it is set once in the constructor.
     */
    public AccountDetailView iAccountManager;

    public AccountDetailLoader(Context mContext, AccountDetailView iAccountManager) {
        this.mContext = mContext;
        this.iAccountManager = iAccountManager;
    }

    /**
     * Nothing is set on the query part, so the account is chosen only by the uid and token placed
     * in the GlobalBean; the third GlobalBean argument is an empty string.
     */
    public void loadAccountDetail(String uid, String access_token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", access_token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // subscribeOn moves the network call onto an io thread, and observeOn brings the callbacks
        // back to the main thread, so showAccountDetail runs there.
        addSubscription(ApiManager.getInstance().getPayApi().getAccountDetail(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<AccountDetailData>(mContext) {

                    // Completion needs no handling because all work happens in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AccountDetailData data) {
                        iAccountManager.showAccountDetail(data);
                    }

                    // MySubscriber calls this with the failure wrapped as a ResponeThrowable. It
                    // writes the text, message and stack trace to the log, and no view callback
                    // follows, so the view is not told.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                    }


                }));
    }
}
