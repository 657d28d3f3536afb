/*
 * Fetches the user's account list from the pay API and passes it to a view. The constructor stores
 * the context and the view. queryAccountList builds a request body from the app-wide bean plus uid
 * and token, then runs the call on an I/O thread. The result, or a failure text, is delivered to
 * the view on the main thread. Each call registers a new subscription through the inherited
 * addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.AliAccountListView;
import app.network.ApiManager;
import app.client.core.rx.IAccountListPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.AliAccountListData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountListPresenter extends BasePresenter implements IAccountListPresenter {

    /**
     * Receives both the result and the error text, and is called directly from the callbacks, so
     * it must be non-null when a reply arrives.
     */
    public AliAccountListView iAccountListManager;
    public Context mContext;

    public AccountListPresenter(Context mContext, AliAccountListView iAccountListManager) {
        this.mContext = mContext;
        this.iAccountListManager = iAccountListManager;
    }

    /**
     * No filter or paging is sent. The body is only the header built from uid and token.
     */
    @Override
    public void queryAccountList(String uid, String token) {

        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        MRequestBody param = new MRequestBody(bean, queryCodeBean);

        // The network call runs on Schedulers.io(). observeOn then moves onNext and
        // onRequestFailed to the Android main thread, where views may be touched.
        addSubscription(ApiManager.getInstance().getPayApi().queryAliAccounts(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<AliAccountListData>(mContext) {
                    @Override
                    public void onNext(AliAccountListData aliAccountListData) {
                        iAccountListManager.showAliAccounts(aliAccountListData);
                    }

                    // Nothing runs on completion, so the view learns of success only through
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        // Both branches break, so every failure code, 1005 included, goes on to
                        // the same showError call below.
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view gets the throwable's full toString() text, not just its
                        // message.
                        iAccountListManager.showError(responeThrowable.toString());
                    }
                }));
    }
}
