/*
 * Loads one store's details for a StoreDetailView. fetchStoreDetail puts the caller's
 * RequestFilter into a QueryCodeBean and pairs it with a GlobalBean built from the application
 * bean, uid and token. It posts the request through the mall API's getStoreDetail. The request
 * runs on the IO scheduler, the StoreDetailData reply or the failure is delivered on the main
 * thread, and BasePresenter holds the subscription.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.StoreDetailView;
import app.network.ApiManager;
import app.rx.IStoreDetailPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.StoreDetailData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreDetailPresenter extends BasePresenter implements IStoreDetailPresenter {

    public StoreDetailView iGetStoreDetailManager;
    public Context mContext;

    public StoreDetailPresenter(Context context, StoreDetailView storeDetailView) {
        mContext = context;
        this.iGetStoreDetailManager = storeDetailView;
    }

    @Override
    public void fetchStoreDetail(String uid, String token,
                                 RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<RequestFilter> requestFilterQueryCodeBean = new QueryCodeBean<>();
        // The filter is the only query content, so which store is loaded depends entirely on what
        // the caller put in it.
        requestFilterQueryCodeBean.setFilter(filter);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        // The chain is split across lines but follows the same pattern: the request, then the IO
        // scheduler, then main-thread delivery, then registration through addSubscription.
        addSubscription(ApiManager.getInstance().getMallApi()
                .getStoreDetail(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<StoreDetailData>(mContext) {
                    @Override
                    public void onNext(StoreDetailData storeTradeInfoData) {
                        // The reply is handed to showStoreDetail without inspection.
                        iGetStoreDetailManager.showStoreDetail(storeTradeInfoData);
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
                        // The view receives the same toString() text as the first log line.
                        iGetStoreDetailManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
