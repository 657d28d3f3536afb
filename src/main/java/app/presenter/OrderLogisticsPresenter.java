/*
 * Queries shipping information for an order. queryLogistics sends uid and token in the global part
 * and the caller's RequestFilter in the query part to the mall API's getOrderLogisticsInformation
 * endpoint, then passes the LogisticsInformationData reply to showLogistics on the LogisticsView
 * passed to the constructor. Errors are logged and reported to the view's showError as text. The
 * request runs on the io scheduler, and both outcomes arrive on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IOrderLogisticsPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.LogisticsView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.LogisticsInformationData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 快递信息的接口的逻辑处理
 */

public class OrderLogisticsPresenter extends BasePresenter implements IOrderLogisticsPresenter {

    //状态
    public LogisticsView iGetOrderLogisticsInformation;

    //上下文
    public Context mContext;

    /**
     * Keeps the context for MySubscriber and the view that receives each logistics reply.
     */
    public OrderLogisticsPresenter(Context context, LogisticsView manager) {

        mContext = context;
        iGetOrderLogisticsInformation = manager;
    }

    @Override
    public void queryLogistics(String uid, String token,RequestFilter filter) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);
        // The filter selects what is queried and is passed as given, without a null check.
        queryCodeBean.setFilter(filter);


        // addSubscription hands the call to BasePresenter for tracking.
        addSubscription(ApiManager.getInstance().getMallApi().getOrderLogisticsInformation(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<LogisticsInformationData>(mContext) {

                    @Override
                    public void onNext(LogisticsInformationData data) {
                        // The reply is forwarded unchanged; the presenter stores nothing from it.
                        iGetOrderLogisticsInformation.showLogistics(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError"+throwable.toString());
                        LogUtil.logInfo("onError"+throwable.getMessage());
                        LogUtil.logInfo("onError"+throwable.getStackTrace());
                        switch (throwable.code){
                            case 1005:            // 不做额外处理
                                break;
                        }
                        // Every failure code reaches the view as the throwable's toString text.
                        iGetOrderLogisticsInformation.showError(throwable.toString());
                    }
                }));
    }
}
