/*
 * Loads the industry type list for the signed-in user and hands it to an IndustryTypeCallback.
 * fetchIndustryTypeList sends an empty QueryCodeBean to the login API's getIndustryTypeList. Only
 * the GlobalBean identity is filled in, built from the application bean, uid and token. The
 * request runs on RxJava's IO scheduler, callbacks run on the main thread, and BasePresenter keeps
 * the subscription for later cancellation.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.IndustryTypeCallback;
import app.network.ApiManager;
import app.rx.IIndustryTypePresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.IndustryTypeData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 行业表管理
 */

public class IndustryTypePresenter extends BasePresenter implements IIndustryTypePresenter {

    public IndustryTypeCallback iGetIndustryTypeList;
    public Context mContext;

    /**
     * Both the context and the callback are held for the presenter's lifetime. The context is
     * given to each MySubscriber this presenter creates.
     */
    public IndustryTypePresenter(Context context, IndustryTypeCallback industryTypeCallback) {
        this.mContext = context;
        this.iGetIndustryTypeList = industryTypeCallback;

    }


    @Override
    public void fetchIndustryTypeList(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        // The generic type is String, but no payload is set, so the query carries only the
        // GlobalBean identity.
        QueryCodeBean<String> requestFilterQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getLoginApi().getIndustryTypeList(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<IndustryTypeData>(mContext) {
                    @Override
                    public void onNext(IndustryTypeData data) {
                        // The parsed list goes to the callback as-is, on the main thread.
                        iGetIndustryTypeList.onIndustryType(data);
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
                        // The callback receives the throwable's full toString() text, not just its
                        // message.
                        iGetIndustryTypeList.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
