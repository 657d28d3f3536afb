/*
 * Loads share groups for one tid through the mission API and shows them in a ShareCrowdView. The
 * tid is the only body field set. The request is wrapped with the usual GlobalBean of application
 * bean, user id and token, runs on the IO scheduler and reports back on the main thread. The
 * subscription is registered through addSubscription from BasePresenter.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.IShareGroupPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ShareCrowdView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ShareCrowdData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareGroupPresenter extends BasePresenter   implements IShareGroupPresenter {

    public Context mContext;

    /**
     * Gets showShareCrowd on success and showError on failure; it is set only by the constructor.
     */
    public ShareCrowdView iGetShareGroupList;

    public ShareGroupPresenter(Context mContext, ShareCrowdView iGetShareGroupList) {
        this.mContext = mContext;
        this.iGetShareGroupList = iGetShareGroupList;
    }

    @Override
    public void loadShareGroups(String userId, String token,String tid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        // tid is copied unchanged; nothing here checks it for null or emptiness.
        body.setTid(tid);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getMissionApi()
                .getShareGroups(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ShareCrowdData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ShareCrowdData barragesData) {

                        // The reply is forwarded without checking its contents.
                        iGetShareGroupList.showShareCrowd(barragesData);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        // The view gets the exception's toString() text, and the code switched on
                        // above has no effect on it.
                        iGetShareGroupList.showError(e.toString());
                    }
                }));
    }

}
