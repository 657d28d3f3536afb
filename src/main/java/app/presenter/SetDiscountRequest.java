/*
 * Sends a setDiscount call to the resource API with a coupon id and reports the BaseData result or
 * an error string to a DataResultView. Its GlobalBean differs from those of its neighbours:
 * infoUid fills the uid slot and empty strings fill both remaining string slots, because the
 * method takes no token. The call runs on the IO scheduler, results are observed on the Android
 * main thread, and the Subscription is passed to BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.ISetDiscountPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.DataResultView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetDiscountRequest extends BasePresenter implements ISetDiscountPresenter {
    public Context mContext;
    /**
     * Receives showResult and showError, and it is not null-checked.
     */
    public DataResultView iSetDiscountManager;

    public SetDiscountRequest(Context context, DataResultView iSetDiscountManager) {
        this.mContext = context;
        this.iSetDiscountManager = iSetDiscountManager;
    }

    /**
     * infoUid sits where other presenters put the caller's uid, and couponId travels in the
     * QueryCodeBean's data field.
     */
    public void setDiscount(String infoUid, String couponId) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), infoUid, "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(couponId);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        // Subscribing here triggers the request, and the Subscription is then left to whatever
        // BasePresenter does with it.
        addSubscription(ApiManager.getInstance().getResourceApi()
                .setDiscount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>(mContext) {
                    @Override
                    public void onNext(BaseData data) {
                        // The BaseData is forwarded as is, and judging success is left to the
                        // view.
                        iSetDiscountManager.showResult(data);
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
                        iSetDiscountManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

}
