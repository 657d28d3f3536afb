/*
 * Loads a page of mall store orders and hands the MallStoreOrderData response to a
 * MallOrderCallback. The caller supplies start, limit and a RequestFilter, which are set on the
 * QueryCodeBean body, while uid and token go into the GlobalBean. The request runs on an IO
 * thread, and results or errors return on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.mobile.core.presenter.IMallStoreOrderPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MallOrderCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallStoreOrderData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallStoreOrderPresenter extends BasePresenter implements IMallStoreOrderPresenter {
    public Context mContext;
    public MallOrderCallback mallOrderCallback;

    public MallStoreOrderPresenter(Context context, MallOrderCallback mallOrderCallback) {
        this.mContext = context;
        this.mallOrderCallback = mallOrderCallback;
    }

    /**
     * start and limit are set on the body exactly as given, with no range check here. The filter
     * is passed as is, null included.
     */
    public void loadMallStoreOrders(String uid, String token, int start, int limit, RequestFilter
            filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean body = new QueryCodeBean();
        body.setStart(start);
        body.setLimit(limit);
        body.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, body);
        Subscription subscription = ApiManager.getInstance().getMallApi().getMallStoreOrders(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallStoreOrderData>(mContext) {
                    @Override
                    public void onNext(MallStoreOrderData mallStoreOrderData) {
                        // The response is forwarded unchanged to onMallStoreOrder.
                        mallOrderCallback.onMallStoreOrder(mallStoreOrderData);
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
                        // After logging, the callback receives the error's string form.
                        mallOrderCallback.showError(throwable.toString());
                    }
                });
        // Registers the Subscription through BasePresenter's addSubscription.
        addSubscription(subscription);
    }
}
