/*
 * Asks the mall API to compute freight for a Data payload and passes the result to a FreightView.
 * calculateFreight puts the caller's uid and token into a GlobalBean and the payload into a
 * QueryCodeBean, then sends both as one MRequestBody. The call is subscribed on the io scheduler
 * and observed on the Android main thread. The subscription is handed to BasePresenter through
 * addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CalculateFreightData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.FreightView;
import app.network.ApiManager;
import app.rx.CalculateFreightContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalculateFreightPresenter extends BasePresenter implements CalculateFreightContract {

    public Context mContext;
    /**
     * The view that receives both the freight result and error messages. The constructor stores it
     * and getFreightManager reads it.
     */
    public FreightView iCalculateFreightManager;

    public CalculateFreightPresenter(Context context, FreightView iFreightManager) {
        this.iCalculateFreightManager = iFreightManager;
        mContext = context;
    }

    private FreightView getFreightManager() {
        return iCalculateFreightManager;
    }

    /**
     * Only data is set on the query; no filter, limit or paging values are added here, and data is
     * passed through as given.
     */
    public void calculateFreight(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean calFreightBeanQueryCodeBean = new QueryCodeBean<>();
        calFreightBeanQueryCodeBean.setData(data);
        MRequestBody requestBody = new MRequestBody(globalBean, calFreightBeanQueryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().calculateFreight(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CalculateFreightData>(mContext) {
                    @Override
                    public void onNext(CalculateFreightData calculateFreightData) {
                        // Runs on the main thread, so showFreight may touch views.
                        getFreightManager().showFreight(calculateFreightData);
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
                        // Reached for every error code after the logging, and the view receives
                        // e.toString() as the message.
                        getFreightManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

}
