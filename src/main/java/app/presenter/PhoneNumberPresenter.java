/*
 * Requests phone number data from the login API's getPhoneNumber endpoint for the given uid and
 * token. It passes the PhoneNumberData reply to showPhoneNumber, or the failure text to showError,
 * on the PhoneNumberView passed to the constructor. The request runs on the io scheduler, and both
 * outcomes are delivered on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IPhoneNumberPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.PhoneNumberView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.PhoneNumberData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取手机号的接口的逻辑处理
 */

public class PhoneNumberPresenter extends BasePresenter implements IPhoneNumberPresenter {

    //状态
    public PhoneNumberView iGetPhoneNumber;

    //上下文
    public Context mContext;

    /**
     * Keeps the context for MySubscriber and the view that receives the reply.
     */
    public PhoneNumberPresenter(Context context, PhoneNumberView manager) {

        mContext = context;
        iGetPhoneNumber = manager;
    }

    @Override
    public void queryPhoneNumber(String uid, String token) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        // The query bean gets no fields here, so the request carries only the global part with uid
        // and token.
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);

        // addSubscription hands the call to BasePresenter for tracking.
        addSubscription(ApiManager.getInstance().getLoginApi().getPhoneNumber(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PhoneNumberData>(mContext) {

                    @Override
                    public void onNext(PhoneNumberData data) {
                        // The reply goes to the view unchanged.
                        iGetPhoneNumber.showPhoneNumber(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError"+throwable.toString());
                        LogUtil.logInfo("onError"+throwable.getMessage());
                        LogUtil.logInfo("onError"+throwable.getStackTrace());
                        switch (throwable.code){
                            case 1005:            // 不做额外处理
                                break;
                        }
                        // Every failure code ends up here, and the view receives the throwable's
                        // toString text.
                        iGetPhoneNumber.showError(throwable.toString());
                    }
                }));
    }
}
