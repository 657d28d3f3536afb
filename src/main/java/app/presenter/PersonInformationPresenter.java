/*
 * Fetches profile data from the login API for a PersonView: loadPersonPage for the caller's own
 * page and loadUserInformation for a given user id. Both build a GlobalBean from the caller's uid
 * and token and register their subscription through addSubscription. They differ only in the uid
 * put into the QueryCodeBean and in the API call. Requests run on the io scheduler and callbacks
 * on the Android main thread. Only the failure path in this file calls hideLoading; on success
 * only the show method is called.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.PersonView;
import app.network.ApiManager;
import app.rx.PersonInformationContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInformationPresenter extends BasePresenter implements PersonInformationContract {

    public Context mContext;
    /**
     * Read only through getFragment. One view serves both loads and their errors.
     */
    public PersonView mPersonInformationCenterFragment;

    public PersonInformationPresenter(Context context, PersonView PersonView) {
        this.mPersonInformationCenterFragment = PersonView;
        mContext = context;
    }

    /**
     * The same uid goes into both the GlobalBean and the query, so the page asked for is the
     * caller's own.
     */
    public void loadPersonPage(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setUid(uid);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi().getPersonPage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PersonPageData>(mContext) {
                    @Override
                    public void onNext(PersonPageData randomAuthCodeData) {
                        LogUtil.logError("onNext");
                        // Main-thread delivery, so showPersonPage may update views; the logError
                        // call before it only records that a reply arrived.
                        getFragment().showPersonPage(randomAuthCodeData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.message);
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Every error code, 1005 included, reaches these two calls. showError
                        // comes first, then hideLoading, so the view has the message before it
                        // ends its loading state.
                        getFragment().showError(e.toString());
                        getFragment().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // Logs only; no view call is made when the stream completes.
                        LogUtil.logError("onCompleted");
                    }
                }));
    }

    /**
     * uid and token identify the caller in the GlobalBean, while userId alone goes into the query
     * to choose whose information is loaded.
     */
    public void loadUserInformation(String uid, String token, String userId) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setUid(userId);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi().getUserInformation(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UserInformationData>(mContext) {
                    @Override
                    public void onNext(UserInformationData randomAuthCodeData) {
                        LogUtil.logError("onNext");
                        // Same delivery as loadPersonPage, but a UserInformationData goes to
                        // showUserInfo.
                        getFragment().showUserInfo(randomAuthCodeData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.message);
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Same order as in loadPersonPage: for every error code, the message is
                        // shown and then loading ends.
                        getFragment().showError(e.toString());
                        getFragment().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        LogUtil.logError("onCompleted");
                    }
                }));
    }

    /**
     * Single accessor that both onNext and both onRequestFailed callbacks use to reach the view.
     */
    private PersonView getFragment() {
        return mPersonInformationCenterFragment;
    }

}
