/*
 * Loads one page of the user's collected goods from the mall API and passes the result to a
 * CollectGoodsCallback. loadCollectedGoods packs the user id, token and paging window into an
 * MRequestBody. It runs the request on the RxJava IO scheduler and delivers the outcome on the
 * Android main thread, either as onCollectGoods or as showError. The subscription is handed to
 * BasePresenter through addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.ICollectGoodsPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CollectGoodsCallback;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CollectGoodsData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectGoodsPresenter extends BasePresenter implements ICollectGoodsPresenter {
    /**
     * Receives every result and error from this presenter; it is set once in the constructor and
     * never checked for null before use.
     */
    public CollectGoodsCallback iCollectGoods;
    /**
     * Handed to each MySubscriber this presenter creates.
     */
    public Context mContext;

    public CollectGoodsPresenter(Context mContext, CollectGoodsCallback iCollectGoods) {
        this.mContext = mContext;
        this.iCollectGoods = iCollectGoods;
    }

    /**
     * start and limit are copied into the QueryCodeBean without any check, so zero or negative
     * values reach the server as given.
     */
    public void loadCollectedGoods(String userId, String token, int start, int limit) {
        // MyApplication.getStBean() is read again on every call; userId and token fill the second
        // and fourth constructor slots.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) makes the callback methods below run on the Android main thread.
        addSubscription(ApiManager.getInstance().getMallApi().getCollectGoodsList(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<CollectGoodsData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.message);
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // The switch leaves every code on the same path, so the callback always receives
                // the throwable's toString() text.
                iCollectGoods.showError(error.toString());

            }

            @Override
            public void onNext(CollectGoodsData o) {
                // Each CollectGoodsData is forwarded unchanged; onCompleted does nothing, so the
                // callback gets no separate end signal.
                iCollectGoods.onCollectGoods(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

}
