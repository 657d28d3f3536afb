/*
 * Loads one page of the member list from the login API and shows it in a MemberManagerView.
 * loadMemberList puts start and limit into a QueryCodeBean and pairs it with a GlobalBean built
 * from the uid and token. It sends the body on the io scheduler and observes on the main thread.
 * The page goes to showMemberManager; errors are logged and sent to showError. Each call adds its
 * own subscription through BasePresenter.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IMemberListLoader;
import app.rx.MySubscriber;
import app.crowd.callback.MemberManagerView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MemberManagerData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberListLoader extends BasePresenter implements IMemberListLoader {
    /**
     * Context handed to MySubscriber.
     */
    public Context mContext;

    /**
     * View that receives the member page or the error.
     */
    public MemberManagerView iMemberListManagerFragment;

    public MemberListLoader(Context mContext, MemberManagerView iMemberListManagerFragment) {
        this.mContext = mContext;
        this.iMemberListManagerFragment = iMemberListManagerFragment;
    }

    /**
     * start and limit come straight from the caller, so paging state lives in the caller, not
     * here; e.g. the caller passes start 0 for the first page.
     */
    public void loadMemberList(String uid, String access_token, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", access_token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // No range check: negative or zero values are sent as they are.
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The result type MemberManagerData in the subscriber below must match what getMemberList
        // returns.
        addSubscription(ApiManager.getInstance().getLoginApi().getMemberList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MemberManagerData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MemberManagerData data) {
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly.
                        iMemberListManagerFragment.showMemberManager(data);
                    }

                    // Logs text, message and stack trace, and then tells the view.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view receives the throwable's toString() whatever the error code.
                        iMemberListManagerFragment.showError(throwable.toString());
                    }
                }));

    }
}
