/*
 * Fetches promotion data for the signed-in user through the mission API and passes it to a
 * PromotionCallback. loadPromotion sends a request whose only content is the GlobalBean built from
 * the app-wide bean, user id and token. The call runs on the IO scheduler, and the callback
 * receives the data or the error text on the Android main thread. The subscription goes to
 * BasePresenter through addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.IPromotionPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.PromotionCallback;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.PromotionData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromotionPresenter2 extends BasePresenter implements IPromotionPresenter {

    /**
     * Set once by the constructor and used for both onPromotion and showError.
     */
    public PromotionCallback mIPromotionPageInformation;
    public Context mContext;

    /**
     * The arguments are stored in the opposite order to the other presenters' constructors, but
     * the parameter order stays context first.
     */
    public PromotionPresenter2(Context context, PromotionCallback page) {
        mIPromotionPageInformation = page;
        mContext = context;
    }

    public void loadPromotion(String userId, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        // Left empty: no paging, filter or id is sent with this request.
        QueryCodeBean queryCodeBean = new QueryCodeBean();

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The request goes through getMissionApi().getPromotion and is typed as PromotionData.
        addSubscription(ApiManager.getInstance().getMissionApi().getPromotion(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<PromotionData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.message);
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // Every error code ends here, and the callback receives the throwable's toString()
                // text.
                mIPromotionPageInformation.showError(error.toString());

            }

            @Override
            public void onNext(PromotionData o) {
                // Each PromotionData is forwarded unchanged; onCompleted does nothing.
                mIPromotionPageInformation.onPromotion(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }
}
