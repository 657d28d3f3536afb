/*
 * Requests a mall cash coupon for a user and reports the BindData result to a BindView2.
 * getMallCashCoupon chooses one of two mall API endpoints from the payload's freeCoupon flag. Both
 * branches send the same request body, run on the IO scheduler and deliver on the main thread.
 * Their handling is identical: a result goes to showBindResult and a failure goes to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.IMallCashCouponPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindView2;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallCashCouponPresenter extends BasePresenter implements IMallCashCouponPresenter {
    public MRequestBody requestBody;
    public BindView2 iMallCashCouponManager;
    public GlobalBean globalBean=new GlobalBean();
    public Context mContext;

    /**
     * The callback receives both success and failure results from whichever endpoint is chosen.
     */
    public MallCashCouponPresenter(Context mContext,BindView2 iMallCashCouponManager) {
        this.iMallCashCouponManager = iMallCashCouponManager;
        this.mContext=mContext;
    }

    /**
     * data must be non-null, because its freeCoupon flag is read before any request is built. The
     * same object is also sent as the request payload.
     */
    public void getMallCashCoupon(String userid,String token,Data data){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);
        queryCodeBean.setData(data);
        // Declared as a raw Observable so that either endpoint's stream can be held in one
        // variable before it is subscribed.
        Observable bindData=null;
        // free coupons go to their own endpoint
        if(data.getFreeCoupon()!=null && data.getFreeCoupon() ){
            // getFreeCoupon is a Boolean, so it is checked for null before it is unboxed. Only
            // TRUE picks getFreeCashCoupon. For example, a null flag or FALSE both fall to the
            // else branch and call getCashCoupon.
            bindData =ApiManager.getInstance().getMallApi().getFreeCashCoupon(mRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            addSubscription(bindData
                    .subscribe(new MySubscriber<BindData>(mContext) {
                        @Override
                        public void onNext(BindData bindData) {
                            // Both endpoints report through showBindResult, so the view gets the
                            // same callback whether the free or the paid endpoint was used.
                            iMallCashCouponManager.showBindResult(bindData);
                        }

                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LogUtil.logInfo("onError"+responeThrowable.toString());
                            LogUtil.logInfo("onError"+responeThrowable.getMessage());
                            LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                            switch (responeThrowable.code){
                                case 1005:
                            }
                            iMallCashCouponManager.showError(responeThrowable.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        }else
        {
            // Taken when freeCoupon is null or false. The request body is the same as in the free
            // branch; only the endpoint differs.
            bindData =ApiManager.getInstance().getMallApi().getCashCoupon(mRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            addSubscription(bindData
                    .subscribe(new MySubscriber<BindData>(mContext) {
                        @Override
                        public void onNext(BindData bindData) {
                            iMallCashCouponManager.showBindResult(bindData);
                        }

                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LogUtil.logInfo("onError"+responeThrowable.toString());
                            LogUtil.logInfo("onError"+responeThrowable.getMessage());
                            LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                            switch (responeThrowable.code){
                                case 1005:
                            }
                            iMallCashCouponManager.showError(responeThrowable.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        }
    }
}
