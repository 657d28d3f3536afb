/*
 * Fetches paged orders and promotions from the mission API and deletes a promotion by tid,
 * reporting every outcome to one PromotionListView. Each method fills a QueryCodeBean with its own
 * fields: start, limit and status for the two queries, and tid for the delete. It wraps that bean
 * in an MRequestBody together with a GlobalBean built from MyApplication.getStBean(), uid, an
 * empty string and token. It then subscribes on the io scheduler, observes on the main thread and
 * registers the Subscription through addSubscription. Errors are logged and sent to showError as
 * text, and replies go to showMyOrders, showDeletePromotion or showMyPromotions.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IMyOrderPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.PromotionListView;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.DeletePromotionData;
import com.belledor.xyboke.bean.MyOrderData;
import com.belledor.xyboke.bean.MyPromotionData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderPresenter extends BasePresenter implements IMyOrderPresenter {
    public Context mContext;
    /**
     * All three calls report to this view: orders, the delete result and promotions. The view
     * tells them apart only by which callback it receives.
     */
    public PromotionListView iMyOrder;

    public MyOrderPresenter(Context mContext, PromotionListView iMyOrder) {
        this.mContext = mContext;
        this.iMyOrder = iMyOrder;
    }


    /**
     * 查询订单接口
     */
    public void queryMyOrders(String uid, String token, int startRow, int pageSize, Integer status) {
        // Same envelope as the other presenters, with an empty string as the third GlobalBean
        // argument.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        // startRow goes to setStart and pageSize goes to setLimit unchanged. This method does no
        // arithmetic on them, so any page-to-row conversion is up to the caller.
        queryCodeBean.setStart(startRow);
        queryCodeBean.setLimit(pageSize);
        // status is an Integer and is set exactly as given, including null.
        queryCodeBean.setStatus(status);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The request runs on the io scheduler and the reply is delivered on the main thread. The
        // Subscription is handed to addSubscription.
        addSubscription(ApiManager.getInstance().getMissionApi().queryMyOrders(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MyOrderData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                // The 1005 case has no action of its own, so every error, whatever its code,
                // reaches showError.
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                iMyOrder.showError(responeThrowable.toString());

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(MyOrderData myOrderData) {
                // The whole MyOrderData reply goes to the view unchanged.
                iMyOrder.showMyOrders(myOrderData);
            }

        }));
    }

    /**
     * Sends only the tid, with no paging or status fields. The DeletePromotionData reply goes to
     * showDeletePromotion, and no list is reloaded here.
     */
    public void deletePromotion(String uid, String token, String tid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setTid(tid);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMissionApi().deletePromotion(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<DeletePromotionData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // A failed delete is reported through the same showError that the two list queries
                // use.
                iMyOrder.showError(responeThrowable.toString());

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(DeletePromotionData deletePromotionData) {
                iMyOrder.showDeletePromotion(deletePromotionData);
            }

        }));
    }




    /**
     * Builds the same request shape as queryMyOrders, but sends it to queryMyPromotions and
     * answers through showMyPromotions.
     */
    public void queryMyPromotions(String uid, String token, int startRow, int pageSize, Integer status) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setStart(startRow);
        queryCodeBean.setLimit(pageSize);
        // Same paging and status as queryMyOrders. status is an Integer, so a caller may pass
        // null, and it is handed to setStatus as is.
        queryCodeBean.setStatus(status);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMissionApi().queryMyPromotions(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MyPromotionData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // Errors from the promotion query reach the view as toString text, as the other
                // calls in this class do.
                iMyOrder.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(MyPromotionData myPromotionData) {
                // The whole MyPromotionData reply goes to the view unchanged.
                iMyOrder.showMyPromotions(myPromotionData);
            }

        }));
    }
}
