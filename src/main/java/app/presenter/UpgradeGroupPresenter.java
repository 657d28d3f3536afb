/*
 * Submits an upgradeGroup request built from a GroupSchool and an int type, and reports the reply
 * to an UpgradeView. upgradeGroup puts both values in a QueryCodeBean, adds a GlobalBean from the
 * application bean, uid and token, and posts the body through the login API's upgradeGroup. The
 * call runs on the IO scheduler, the UpgradeGroupData reply is delivered on the main thread, and
 * BasePresenter keeps the subscription.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.UpgradeView;
import app.network.ApiManager;
import app.rx.IUpgradeGroupPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.UpgradeGroupData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.GroupSchool;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 升级团长管理
 */

public class UpgradeGroupPresenter extends BasePresenter implements IUpgradeGroupPresenter {

    public UpgradeView iUpgradeGroup;
    public Context mContext;

    /**
     * The context is handed to the subscriber, and the view receives only success replies.
     */
    public UpgradeGroupPresenter(Context context, UpgradeView upgradeView) {
        this.mContext = context;
        this.iUpgradeGroup = upgradeView;
    }


    @Override
    public void upgradeGroup(String uid, String token, GroupSchool bb,int type) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<GroupSchool> requestFilterQueryCodeBean = new QueryCodeBean<>();
        requestFilterQueryCodeBean.setGroupSchool(bb);
        // type is sent unchanged as the group type, and its values are not checked here.
        requestFilterQueryCodeBean.setGroupType(type);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , requestFilterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getLoginApi().upgradeGroup(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UpgradeGroupData>(mContext) {
                    @Override
                    public void onNext(UpgradeGroupData data) {
                        // showUpgradeGroup is the only view callback this presenter calls.
                        iUpgradeGroup.showUpgradeGroup(data);
                    }

                    // Failures are logged only, and the UpgradeView is not told.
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
