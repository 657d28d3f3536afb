/*
 * Fetches one page of the user's mall orders and passes it to a MallOrderListCallback on the main
 * thread. Paging and filtering values travel in the QueryCodeBean next to the GlobalBean of sign,
 * uid and token. The request runs on the io scheduler, and its subscription is registered with the
 * base presenter.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallOrderListData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;
import app.crowd.callback.MallOrderListCallback;
import app.network.ApiManager;
import app.rx.IMallOrderPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取我的订单列表
 */

public class MallOrderPresenter extends BasePresenter implements IMallOrderPresenter {

    public Context mContext;
    /**
     * Receives either the order page or the error text, always on the main thread.
     */
    public MallOrderListCallback mallOrderListCallback;

    public MallOrderPresenter(Context mContext, MallOrderListCallback mallOrderListCallback) {
        this.mContext = mContext;
        this.mallOrderListCallback = mallOrderListCallback;
    }

    /**
     * start, limit and filter are copied into the query bean unchanged. No range or null check
     * happens here, so the caller is responsible for valid paging values.
     */
    public void getMallOrders(String uid, String token, int start, int limit,
                              RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        dataQueryCodeBean.setStart(start);
        dataQueryCodeBean.setLimit(limit);
        dataQueryCodeBean.setFilter(filter);
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // getMallOrderList runs on the io scheduler. Its reply and any failure are delivered on
        // the main thread.
        addSubscription(ApiManager.getInstance().getMallApi().getMallOrderList(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MallOrderListData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // After the logs, the view gets the throwable's toString text through showError.
                mallOrderListCallback.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(MallOrderListData mallOrderListData) {
                // The whole page object goes to the callback without any inspection here.
                mallOrderListCallback.onMallOrderList(mallOrderListData);
            }
        }));

    }
}
