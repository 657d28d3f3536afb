/*
 * Loads a user's store information from the mall API for a filter and passes it, along with the
 * filter's type, to an UserStoreInfoCallback. loadUserStoreInformation puts the caller's uid and
 * token in a GlobalBean and the filter in a QueryCodeBean. It then subscribes on the io scheduler
 * with delivery on the Android main thread and registers the subscription through addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.UserStoreInformationData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.UserStoreInfoCallback;
import app.network.ApiManager;
import app.rx.UserStoreContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserStorePresenter extends BasePresenter implements UserStoreContract {

    public Context mContext;
    /**
     * Receives onUserStoreInfo on success and showError on failure.
     */
    public UserStoreInfoCallback iGetUserStoreInformation;

    public UserStorePresenter(Context context, UserStoreInfoCallback iStoreManager) {
        this.iGetUserStoreInformation = iStoreManager;
        mContext = context;
    }

    private UserStoreInfoCallback getStoreManager() {
        return iGetUserStoreInformation;
    }

    /**
     * requestFilter must not be null: onNext reads its type when the reply arrives, so a null
     * filter would throw there on the main thread.
     */
    public void loadUserStoreInformation(String uid, String token, RequestFilter requestFilter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setFilter(requestFilter);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().getUserStoreInformation(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UserStoreInformationData>(mContext) {
                    @Override
                    public void onNext(UserStoreInformationData userStoreInformationData) {
                        // The type is read from the captured filter at delivery time, not at call
                        // time, so changing that filter object before the reply arrives changes
                        // the type reported. Passing the type lets one callback handle replies for
                        // different filter types.
                        getStoreManager().onUserStoreInfo(userStoreInformationData, requestFilter.getType());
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
                        // Every error code ends here after the logging, and the filter type is not
                        // passed on failure.
                        getStoreManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

}
