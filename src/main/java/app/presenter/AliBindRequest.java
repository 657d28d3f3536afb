/*
 * Submits an account bean to the pay API's bindAliAccount call and reports the returned BindData
 * to a BindStatusView. The bean travels inside a QueryCodeBean next to the session GlobalBean. The
 * call runs on the IO scheduler and results arrive on the Android main thread. On failure the
 * error is written to the log and the view receives no callback, so a screen waiting on
 * showBindStatus hears nothing in that case.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.AliAccountRequestBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IAliBindPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindStatusView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AliBindRequest extends BasePresenter implements IAliBindPresenter {
    public Context mContext;
    /**
     * Only showBindStatus is called on it. It is dereferenced without a null check when a response
     * lands.
     */
    public BindStatusView iAliBindAccount;

    public AliBindRequest(Context context, BindStatusView iAliBindAccount) {
        this.mContext = context;
        this.iAliBindAccount = iAliBindAccount;
    }

    public void bindAliAccount(String uid, String token, AliAccountRequestBean uali) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The account bean is attached as uali, and a null bean is not rejected here.
        queryCodeBean.setUali(uali);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        // The Subscription returned by subscribe is handed to addSubscription from BasePresenter.
        addSubscription(ApiManager.getInstance().getPayApi()
                .bindAliAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData data) {
                        iAliBindAccount.showBindStatus(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        // These three log lines are the only failure handling in this class.
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
