/*
 * Fetches the resource-media data for a given uid through the login API and forwards it to a
 * MyResourceMediaCallback. The request body combines the app-wide bean, the caller's user id and
 * token, and the target uid. The call runs on the IO scheduler, and its result or error comes back
 * on the Android main thread. The subscription is registered with BasePresenter through
 * addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.ILowerLevelPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MyResourceMediaCallback;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MyResourceMediaData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LowerLevelPresenter extends BasePresenter implements ILowerLevelPresenter {
    /**
     * Receives both the data and the errors of loadLowerLevel.
     */
    public MyResourceMediaCallback lowerLevelManager;
    public Context mContext;

    public LowerLevelPresenter(Context mContext, MyResourceMediaCallback lowerLevelManager) {
        this.mContext = mContext;
        this.lowerLevelManager = lowerLevelManager;
    }

    /**
     * userId and token identify the caller in the GlobalBean, while uid is the account being
     * queried.
     */
    public void loadLowerLevel(String userId, String token, String uid) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();

        // uid is the only query field set; no paging values are sent.
        queryCodeBean.setUid(uid);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The request goes through getLoginApi() and is typed as MyResourceMediaData.
        addSubscription(ApiManager.getInstance().getLoginApi().getMyResourceMedia(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MyResourceMediaData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // Both switch branches only break, so every error code ends here with the
                // throwable's toString() text.
                lowerLevelManager.showError(error.toString());

            }

            @Override
            public void onNext(MyResourceMediaData o) {
                // Each MyResourceMediaData is passed on unchanged; onCompleted does nothing.
                lowerLevelManager.onMyResourceMedia(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }
}
