/*
 * Loads a store's trade information for a StoreTradeView. Unlike the sibling presenters, it keeps
 * one GlobalBean and the last MRequestBody as fields. fetchStoreTradeInfo overwrites the bean's
 * uid and token, wraps the RequestFilter in a new QueryCodeBean, stores the new request body and
 * posts it through the mall API's getStoreTradeInfo. The reply or failure is delivered on the main
 * thread, and BasePresenter holds the subscription.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.StoreTradeView;
import app.network.ApiManager;
import app.rx.IStoreTradeInfoPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.bean.StoreTradeInfoData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreTradeInfoPresenter extends BasePresenter implements IStoreTradeInfoPresenter {

    public StoreTradeView iGetStoreTradeInfoManager;
    public Context mContext;
    /**
     * Replaced on each call, so it holds the body of the most recent request.
     */
    public MRequestBody requestBody;
    /**
     * Created once with the no-argument constructor and reused. Each call sets only its uid and
     * token, and other fields keep whatever the constructor gave them.
     */
    public GlobalBean globalBean = new GlobalBean();

    public StoreTradeInfoPresenter(Context context, StoreTradeView storeTradeView) {
        mContext = context;
        this.iGetStoreTradeInfoManager = storeTradeView;
    }

    @Override
    public void fetchStoreTradeInfo(String uid, String token, RequestFilter filter) {
        globalBean.setUid(uid);
        globalBean.setToken(token);
        QueryCodeBean<RequestFilter> requestFilterQueryCodeBean = new QueryCodeBean<>();
        requestFilterQueryCodeBean.setFilter(filter);
        // The body is stored in the field before it is sent, so the field already points at it
        // while the request is in flight.
        requestBody = new MRequestBody(globalBean, requestFilterQueryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().getStoreTradeInfo(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<StoreTradeInfoData>(mContext) {
                    @Override
                    public void onNext(StoreTradeInfoData storeTradeInfoData) {
                        // The reply goes straight to showStoreTrade on the main thread.
                        iGetStoreTradeInfoManager.showStoreTrade(storeTradeInfoData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.message);
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:

                            default:
                        }
                        // The view gets the throwable's toString() text after logging.
                        iGetStoreTradeInfoManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
