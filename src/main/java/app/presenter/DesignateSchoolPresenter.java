/*
 * Asks the school API for the options that match an area list request and shows them on an
 * OptionClassView. queryDesignateSchool copies six fields of the caller's AreaListRequest into a
 * fresh QueryCodeBean and adds the standard GlobalBean built from the app bean, uid and token. It
 * sends the body off the main thread. The reply, or a failure text, comes back to the view on the
 * main thread.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.OptionClassView;
import app.network.ApiManager;
import app.client.core.rx.IDesignateSchoolPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.OptionClassData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.AreaListRequest;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DesignateSchoolPresenter extends BasePresenter implements IDesignateSchoolPresenter {

    public Context mContext;
    /**
     * Receives showOptionClass and showError calls; it must be non-null when a reply arrives.
     */
    public OptionClassView mIDesignateSchool;

    public DesignateSchoolPresenter(Context mContext, OptionClassView mIDesignateSchool) {
        this.mIDesignateSchool = mIDesignateSchool;
        this.mContext = mContext;
    }

    @Override
    public void queryDesignateSchool(String uid, String token, AreaListRequest request) {

        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        // Only arealist, plist, limit, start, groupType and stype are copied, and the
        // AreaListRequest object itself is not sent. A null request throws NullPointerException
        // here, before any network call.
        queryCodeBean.setArealist(request.getArealist());
        queryCodeBean.setPlist(request.getPlist());
        queryCodeBean.setLimit(request.getLimit());
        queryCodeBean.setStart(request.getStart());
        queryCodeBean.setGroupType(request.getGroupType());
        queryCodeBean.setStype(request.getStype());
        MRequestBody param = new MRequestBody(bean, queryCodeBean);

        // Delivery hops to the main thread so showOptionClass and showError can touch views.
        addSubscription(ApiManager.getInstance().getSchoolApi().querySchoolOptions(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<OptionClassData>(mContext) {


                    @Override
                    public void onNext(OptionClassData optionClassData) {
                        mIDesignateSchool.showOptionClass(optionClassData);
                    }

                    // Completion is ignored; success reaches the view only through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        // Both branches break, so the failure text reaches showError whatever the
                        // code.
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        mIDesignateSchool.showError(responeThrowable.toString());
                    }
                }));
    }
}
