/*
 * Fetches the user's invite code and hands it to an InviteCodeCallback. fetchInviteCode builds a
 * GlobalBean from the application bean, uid and token, attaches an empty QueryCodeBean, and posts
 * the MRequestBody to the login API's getInviteCode. The call runs on the IO scheduler and its
 * results are observed on the main thread. The subscription is registered with BasePresenter so it
 * can be cancelled with the others.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.InviteCodeCallback;
import app.network.ApiManager;
import app.rx.IInviteCodePresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.InviteCodeData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的邀新码
 */

public class InviteCodePresenter extends BasePresenter implements IInviteCodePresenter {

    public InviteCodeCallback iGetInviteCode;
    public Context mContext;

    public InviteCodePresenter(Context context, InviteCodeCallback inviteCodeCallback) {
        this.mContext = context;
        this.iGetInviteCode = inviteCodeCallback;

    }


    @Override
    public void fetchInviteCode(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        // No query fields are set; the request carries only the GlobalBean's uid and token.
        QueryCodeBean<String> requestFilterQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        // addSubscription adds this request to the shared CompositeSubscription, creating that
        // composite on first use.
        addSubscription(ApiManager.getInstance().getLoginApi().getInviteCode(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<InviteCodeData>(mContext) {
                    @Override
                    public void onNext(InviteCodeData data) {
                        // Delivered on the main thread, so the callback may update views directly.
                        iGetInviteCode.onInviteCode(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                        }
                        // After logging, the throwable's toString() text is passed to the
                        // callback's showError.
                        iGetInviteCode.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
