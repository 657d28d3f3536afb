/*
 * Sends a gift coupon binding request for a user and reports the result to a BindSimpleView.
 * bindGiftCoupon wraps the id and token with MyApplication.getStBean() in a GlobalBean and puts
 * the caller's Data on a QueryCodeBean. It posts both through the mall API on the IO scheduler,
 * and the reply arrives on the main thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import client.core.app.rx.IGiftCouponPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindSimpleView;
import app.util.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftCouponPresenter extends BasePresenter implements IGiftCouponPresenter {
    public Context mContext;
    public BindSimpleView iGetGiftCouponManager;

    public GiftCouponPresenter(Context mContext, BindSimpleView iGetGiftCouponManager) {
        this.mContext = mContext;
        this.iGetGiftCouponManager = iGetGiftCouponManager;
    }

    /**
     * id fills the same GlobalBean slot that other presenters fill with a user id. data is placed
     * on the query as given, with no checks here.
     */
    public void bindGiftCoupon(String id, String token, Data data) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), id, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setData(data);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().bindGiftCoupon(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {


                    @Override
                    public void onNext(BindData data) {
                        iGetGiftCouponManager.showBindSimple(data);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        // Each failure is logged before the switch. Then, for any code, showError
                        // receives the throwable's text.
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());

                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iGetGiftCouponManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }
}
