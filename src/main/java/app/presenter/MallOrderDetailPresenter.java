/*
 * Loads one mall order for the MallOrderDetailView passed to the constructor, using two mall API
 * endpoints that take the same request shape. fetchOrderDetail calls queryOrderUpdate and reports
 * through showOrderUpdate. fetchOrderDetailAlt calls queryOrderDetail and reports through
 * showOrderDetail. Both send uid and token in the global part and the caller's RequestFilter in
 * the query part. The methods change no fields, run on the io scheduler, and deliver results and
 * errors on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IMallOrderDetailPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MallOrderDetailView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallOrderDetailData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城订单详情的逻辑处理
 */

public class MallOrderDetailPresenter extends BasePresenter implements IMallOrderDetailPresenter {

    //状态
    public MallOrderDetailView iMallOrderDetailManager;

    //上下文
    public Context mContext;

    /**
     * Stores the context for MySubscriber and the view that both fetch methods report to.
     */
    public MallOrderDetailPresenter(Context context, MallOrderDetailView manager) {

        mContext = context;
        iMallOrderDetailManager = manager;
    }


    @Override
    public void fetchOrderDetail(String uid, String token, RequestFilter filter) {

        // Same request shape as fetchOrderDetailAlt; only the endpoint and the view callback
        // differ.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);
        // The filter is passed as given, with no null check here.
        queryCodeBean.setFilter(filter);

        // addSubscription hands the call to BasePresenter for tracking.
        addSubscription(ApiManager.getInstance().getMallApi().queryOrderUpdate(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallOrderDetailData>(mContext) {

                    @Override
                    public void onNext(MallOrderDetailData data) {
                        // The queryOrderUpdate reply goes to showOrderUpdate, not showOrderDetail,
                        // so the view can tell the two replies apart.
                        iMallOrderDetailManager.showOrderUpdate(data);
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
                        // The failure text is reported through the same showError that the other
                        // fetch method uses.
                        iMallOrderDetailManager.showError(throwable.toString());
                    }
                }));
    }

    @Override
    public void fetchOrderDetailAlt(String uid, String token, RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);
        queryCodeBean.setFilter(filter);

        // Calls queryOrderDetail, while fetchOrderDetail calls queryOrderUpdate.
        addSubscription(ApiManager.getInstance().getMallApi().queryOrderDetail(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallOrderDetailData>(mContext) {

                    @Override
                    public void onNext(MallOrderDetailData data) {
                        // This reply goes to showOrderDetail.
                        iMallOrderDetailManager.showOrderDetail(data);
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
                        // Both methods report errors through this one showError, so the view
                        // cannot tell from this callback alone which request failed.
                        iMallOrderDetailManager.showError(throwable.toString());
                    }
                }));
    }
}
