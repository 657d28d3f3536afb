/*
 * Fetches the mall store list and forwards the MallStoreData response to a MallStoreCallback. The
 * request carries uid and token in a GlobalBean with a QueryCodeBean body that has no fields set.
 * It runs on an IO thread and delivers on the main thread. Unlike the other presenters here, its
 * failure handler logs nothing and only passes the error text to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.IMallStoreListPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MallStoreCallback;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallStoreData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallStoreListPresenter extends BasePresenter implements IMallStoreListPresenter {
    public Context mContext;
    public MallStoreCallback iGetMallStoreListManager;

    public MallStoreListPresenter(Context context, MallStoreCallback iGetMallStoreListManager) {
        this.mContext = context;
        this.iGetMallStoreListManager = iGetMallStoreListManager;
    }

    /**
     * uid and token are used only in the GlobalBean; the body carries nothing.
     */
    public void loadMallStoreList(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean body = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = ApiManager.getInstance().getMallApi().getMallStoreList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallStoreData>(mContext) {
                    @Override
                    public void onNext(MallStoreData mallStoreData) {
                        // The response is passed on whole to onMallStore.
                        iGetMallStoreListManager.onMallStore(mallStoreData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        switch (throwable.code) {
                            case 1005:
                                break;
                        }
                        // The error's toString form is the only detail the callback receives, and
                        // nothing is logged first.
                        iGetMallStoreListManager.showError(throwable.toString());
                    }
                });
        // Registers the Subscription with the base presenter through addSubscription.
        addSubscription(subscription);
    }
}
