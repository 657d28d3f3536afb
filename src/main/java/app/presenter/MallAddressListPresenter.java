/*
 * Fetches the user's mall address list and forwards the MallAddressData response to a
 * MallAddressCallback. The request carries uid and token in a GlobalBean with a QueryCodeBean body
 * that has no fields set. It runs on an IO thread and reports results and errors on the main
 * thread. The Subscription is handed to BasePresenter's addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.IMallAddressListPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MallAddressCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallAddressData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallAddressListPresenter extends BasePresenter implements IMallAddressListPresenter {
    public Context mContext;
    public MallAddressCallback iMallAddressManager;

    public MallAddressListPresenter(Context context, MallAddressCallback iMallAddressManager) {
        this.mContext = context;
        this.iMallAddressManager = iMallAddressManager;
    }

    /**
     * uid and token are the only inputs. Both go into the GlobalBean rather than the body.
     */
    public void loadMallAddresses(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean body = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = ApiManager.getInstance().getMallApi().getMallAddressList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallAddressData>(mContext) {
                    @Override
                    public void onNext(MallAddressData mallAddressData) {
                        // The whole response is forwarded as received.
                        iMallAddressManager.onMallAddress(mallAddressData);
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
                        // Failures are logged first, then only the error's string form reaches the
                        // callback.
                        iMallAddressManager.showError(throwable.toString());
                    }
                });
        addSubscription(subscription);
    }
}
