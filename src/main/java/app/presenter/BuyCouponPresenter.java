/*
 * Places a coupon order for the signed-in user and reports the outcome to a BuyGoodsResultView.
 * buyCoupon wraps the caller's Data in a QueryCodeBean and pairs it with a GlobalBean built from
 * the application's getStBean(), uid and token. It posts the resulting MRequestBody through the
 * mall API's createCouponOrder. The request runs on RxJava's IO scheduler, results arrive on the
 * main thread, and BasePresenter.addSubscription keeps the subscription.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.BuyGoodsResultView;
import app.network.ApiManager;
import app.rx.IBuyCouponPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyCouponPresenter extends BasePresenter implements IBuyCouponPresenter {

    public BuyGoodsResultView iBuyCouponManager;
    public Context mContext;
    public int totalNumber;

    public BuyCouponPresenter(Context context,BuyGoodsResultView buyGoodsResultView){
        mContext=context;
        this.iBuyCouponManager=buyGoodsResultView;
    }

    @Override
    public void buyCoupon(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> requestFilterQueryCodeBean = new QueryCodeBean<>();
        // The order details travel in the query's data slot; no filter, sort or paging is set.
        requestFilterQueryCodeBean.setData(data);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        // subscribeOn moves the network call onto IO threads, and observeOn delivers onNext and
        // onRequestFailed on the Android main thread, so the view callbacks run on the UI thread.
        addSubscription(ApiManager.getInstance().getMallApi().createCouponOrder(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ConfirmBuyGoodsData>(mContext) {
                    @Override
                    public void onNext(ConfirmBuyGoodsData storeTradeInfoData) {
                        // The order confirmation is passed to the view unchanged.
                        iBuyCouponManager.showConfirmBuyResult(storeTradeInfoData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:

                            default:
                        }
                        // Each failure of this request ends here. The view gets the throwable's
                        // toString() text, which the first log line also records.
                        iBuyCouponManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
