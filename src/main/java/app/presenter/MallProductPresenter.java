/*
 * Fetches a page of store goods. queryStoreGoods puts start, limit and the caller's RequestFilter
 * into the query bean, sends them with uid and token to the mall API's getStoreGoods endpoint, and
 * passes the MallStoreGoodsData reply to showStoreGoods on the view given at construction. Errors
 * are logged and sent to showError as text. The call runs on the io scheduler and reports on the
 * Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IMallProductPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MallStoreGoodsView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallStoreGoodsData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>描述：商品信息的逻辑处理</p>
 */

public class MallProductPresenter extends BasePresenter implements IMallProductPresenter {

    //状态
    public MallStoreGoodsView iMallProductManager;

    //上下文
    public Context mContext;

    /**
     * Keeps the context for MySubscriber and the view that receives each page.
     */
    public MallProductPresenter(Context context, MallStoreGoodsView manager) {

        mContext = context;
        iMallProductManager = manager;
    }

    @Override
    public void queryStoreGoods(String uid, String token,int start,int limit,RequestFilter filter) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // start and limit are passed through unchecked, so zero or negative values reach the
        // server as given.
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        // A null filter is not replaced here and is sent as is.
        queryCodeBean.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);


        // addSubscription hands the call to BasePresenter for tracking.
        addSubscription(ApiManager.getInstance().getMallApi().getStoreGoods(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallStoreGoodsData>(mContext) {

                    @Override
                    public void onNext(MallStoreGoodsData data) {
                        // This method does not merge pages; each reply goes to the view as it is
                        // received.
                        iMallProductManager.showStoreGoods(data);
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
                        // Failures of any code reach the view as the throwable's toString text.
                        iMallProductManager.showError(throwable.toString());
                    }
                }));
    }
}
