/*
 * Requests the store code from the pay API and passes the reply to a NotifyView. queryStoreCode
 * sends only a GlobalBean, built from MyApplication.getStBean(), the uid, an empty string and the
 * token, with an empty QueryCodeBean. It subscribes on the io scheduler, observes on the main
 * thread and registers the Subscription through addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IStoreCodePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.NotifyView;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCodePresenter extends BasePresenter implements IStoreCodePresenter {
    public Context mContext;
    public NotifyView iGetStoreCodeInformation;

    public StoreCodePresenter(Context mContext, NotifyView iGetStoreCodeInformation) {
        this.mContext = mContext;
        this.iGetStoreCodeInformation = iGetStoreCodeInformation;
    }

    /**
     * query StoreCode
     *
     */
    public void queryStoreCode(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        // No data, filter or paging is set, so the request carries only the identity fields from
        // the GlobalBean.
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getPayApi().queryStoreCode(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                // The 1005 case takes no action of its own, so every failure still reaches
                // showError.
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // Errors reach the view as the throwable's toString, after three log lines.
                iGetStoreCodeInformation.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseData baseData) {
                // The BaseData reply is passed to showNotify without any inspection.
                iGetStoreCodeInformation.showNotify(baseData);
            }

        }));
    }
}
