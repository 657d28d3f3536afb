/*
 * Requests a page of mission orders from the mission API and hands the reply to a
 * MissionObjectCallback on the main thread. The list type, paging window and three location values
 * are copied into a QueryCodeBean beside the GlobalBean of sign, uid and token. The call runs on
 * the io scheduler, and its subscription is registered with the base presenter.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MissionObjectData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;
import app.crowd.callback.MissionObjectCallback;
import app.network.ApiManager;
import app.rx.IReceiverOrderPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取接单列表
 */

public class ReceiverOrderPresenter extends BasePresenter implements IReceiverOrderPresenter {

    public Context mContext;
    /**
     * Receives the mission list or the error text on the main thread.
     */
    public MissionObjectCallback mIReceiverOrderFragment;

    public ReceiverOrderPresenter(Context mContext, MissionObjectCallback mIReceiverOrderFragment) {
        this.mIReceiverOrderFragment = mIReceiverOrderFragment;
        this.mContext = mContext;
    }

    /**
     * The three location arguments are Integer, so a caller may pass null for any of them. Like
     * listType, start and limit, they go into the bean unchanged with no check.
     */
    public void getReceiverOrders(String uid, String token, int listType, int start, int limit, Integer code,
                                  Integer provinceCode, Integer cityCode) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        dataQueryCodeBean.setListType(listType);
        dataQueryCodeBean.setStart(start);
        dataQueryCodeBean.setLimit(limit);
        dataQueryCodeBean.setProvince(code);
        dataQueryCodeBean.setCity(provinceCode);
        dataQueryCodeBean.setDistrict(cityCode);
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // getMissionList runs on the io scheduler. Its reply and any failure are delivered on the
        // main thread.
        addSubscription(ApiManager.getInstance().getMissionApi().getMissionList(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MissionObjectData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.message);
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // After logging, the view gets the throwable's toString text through showError.
                mIReceiverOrderFragment.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(MissionObjectData missionObjectData) {
                // The mission list goes to onMissionObject as received, with no filtering or
                // paging logic here.
                mIReceiverOrderFragment.onMissionObject(missionObjectData);
            }
        }));

    }
}
