/*
 * Sends a Personal record to the login API's upgradeSchoolAgent and reports the BindData reply to
 * a BindDirectView. bindSchoolAgent puts the record in the query's personal slot, the same slot
 * PersonalCertificatePresenter uses for its update. It wraps the record with a GlobalBean from the
 * application bean, uid and token, and posts the MRequestBody. The call runs on the IO scheduler
 * with main-thread delivery and is registered through BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.BindDirectView;
import app.network.ApiManager;
import app.rx.IUpgradeSchoolAgentPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 升级校园代理管理
 */

public class UpgradeSchoolAgentPresenter extends BasePresenter implements IUpgradeSchoolAgentPresenter {

    public BindDirectView iUpgradeSchoolAgent;
    public Context mContext;

    public UpgradeSchoolAgentPresenter(Context context, BindDirectView bindDirectView) {
        mContext = context;
        this.iUpgradeSchoolAgent = bindDirectView;
    }

    @Override
    public void bindSchoolAgent(String uid, String token, Personal bb) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Personal> requestFilterQueryCodeBean = new QueryCodeBean<>();
        // Only the personal slot is filled; no group type or filter is sent.
        requestFilterQueryCodeBean.setPersonal(bb);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getLoginApi().upgradeSchoolAgent(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData data) {
                        // The reply goes to showBindDirect, the only view callback used here.
                        iUpgradeSchoolAgent.showBindDirect(data);
                    }

                    // Failures are only logged and the view receives nothing, so it must not wait
                    // for an error callback to reset its state.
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
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
