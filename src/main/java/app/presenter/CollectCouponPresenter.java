/*
 * Loads a page of collected coupons for a user and passes the CollectCouponData to a
 * CollectCouponView. loadCollectCoupons packs the user id, token and paging window into a request
 * body. It calls the mall API on the IO scheduler and reports the result or an error string on the
 * Android main thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CollectCouponData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.presenter.ICollectCouponPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CollectCouponView;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectCouponPresenter extends BasePresenter implements ICollectCouponPresenter {
    public Context mContext;
    public CollectCouponView iCollectCoupon;


    public CollectCouponPresenter(Context con, CollectCouponView iCollectCoupon) {
        mContext = con;
        this.iCollectCoupon = iCollectCoupon;

    }


    /**
     * start and limit are set on the query as given, with no range check, so negative or zero
     * values reach the request unchanged.
     */
    public void loadCollectCoupons(String uid, String token, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Because of observeOn, the callbacks below run on the main thread, so the view may update
        // widgets directly.
        addSubscription(ApiManager.getInstance().getMallApi()
                .getCollectCoupons(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CollectCouponData>(mContext) {
                    @Override
                    public void onNext(CollectCouponData bs) {
                        iCollectCoupon.showCollectCoupon(bs);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.message);
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // The switch takes no action for any code; every failure ends in
                        // showError.
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iCollectCoupon.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }
}
