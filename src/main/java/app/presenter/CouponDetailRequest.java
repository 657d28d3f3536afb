/*
 * Fetches cash-coupon details from the mall API using a RequestFilter built by the caller, then
 * shows the CouponDetailData or an error string on a CouponDetailView. The request combines the
 * session GlobalBean with a QueryCodeBean that carries the filter. It runs on RxJava's IO
 * scheduler and its callbacks run on the Android main thread. The Subscription is registered
 * through BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.ICouponDetailPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CouponDetailView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponDetailRequest extends BasePresenter implements ICouponDetailPresenter {
    public Context mContext;
    /**
     * Target of showCouponDetail and showError, and it is not null-checked when callbacks fire.
     */
    public CouponDetailView iGetCouponDetailManager;

    public CouponDetailRequest(Context context, CouponDetailView iGetCouponDetailManager) {
        this.mContext = context;
        this.iGetCouponDetailManager = iGetCouponDetailManager;
    }

    /**
     * The filter is passed through untouched, so what is fetched depends wholly on what the caller
     * put in it.
     */
    public void fetchCouponDetail(String uid, String token, RequestFilter requestFilter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        // The filter is attached to the same QueryCodeBean object that was handed to MRequestBody
        // one line earlier.
        queryCodeBean.setFilter(requestFilter);

        // observeOn(AndroidSchedulers.mainThread()) lets onNext update the view directly.
        addSubscription(ApiManager.getInstance().getMallApi()
                .getCashCouponDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CouponDetailData>(mContext) {

                    @Override
                    public void onNext(CouponDetailData data) {
                        iGetCouponDetailManager.showCouponDetail(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view receives the exception's toString text, and the numeric code is
                        // not forwarded.
                        iGetCouponDetailManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
