/*
 * Loads a list of regions from the mall API for a given type and, optionally, a parent, and shows
 * it in a RegionView. loadRegions builds a RequestFilter and attaches it to a QueryCodeBean, next
 * to a GlobalBean with no user data. It sends the request on the io scheduler and observes on the
 * main thread. Regions go to showRegions, and failures are logged and sent to showError.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import client.core.app.mvp.IRegionLoader;
import app.rx.MySubscriber;
import app.crowd.callback.RegionView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.RegionData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegionLoader extends BasePresenter implements IRegionLoader{
    /**
     * Context handed to MySubscriber.
     */
    public Context mContext;

    /**
     * View that receives the region list or the error text.
     */
    public RegionView iGetReqionListManager;

    public RegionLoader(Context mContext, RegionView iGetReqionListManager) {
        this.mContext = mContext;
        this.iGetReqionListManager = iGetReqionListManager;
    }

    /**
     * type is always set on the filter, while parent_id is optional.
     */
    public   void loadRegions(String type, String parent_id) {
        // Uid, third field and token are all empty, so region lookup carries no user identity.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        RequestFilter requestFilter = new RequestFilter();
        requestFilter.setType(type);
        // TextUtils.isEmpty treats both null and "" as empty, so loadRegions(type, null) and
        // loadRegions(type, "") both send a filter with only the type set.
        if (!TextUtils.isEmpty(parent_id)) {
            requestFilter.setParentId(parent_id);
        }
        // The filter is the only query content; start and limit are not set here.
        queryCodeBean.setFilter(requestFilter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Each call adds its own subscription, so loading several levels in a row gives separate
        // results to the same view.
        addSubscription(ApiManager.getInstance().getMallApi().listRegions(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<RegionData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RegionData data) {
                        // Passes the list unchanged to the view on the main thread.
                        iGetReqionListManager.showRegions(data);
                    }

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
                        // After logging, the view receives the throwable's toString().
                        iGetReqionListManager.showError(throwable.toString());
                    }

                }));
    }

}
