/*
 * Places a goods order. confirmBuyGoods wraps the chosen MallBuyBean items in a Data object inside
 * the query bean, sends them with uid and token to the mall API's createGoodsOrder endpoint, and
 * hands the ConfirmBuyGoodsData reply to showConfirmBuyGoods on the view passed to the
 * constructor. Failures are logged and passed to the view's showError as text. The request runs on
 * the io scheduler, and both outcomes are delivered on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IMallConfirmBuyPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ConfirmBuyGoodsView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallBuyBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认购买接口的逻辑处理
 */

public class MallConfirmBuyPresenter extends BasePresenter implements IMallConfirmBuyPresenter {

    //状态
    public ConfirmBuyGoodsView iMallConfirmBuyManager;

    //上下文
    public Context mContext;

    /**
     * Stores the context used by MySubscriber and the view that receives the order result.
     */
    public MallConfirmBuyPresenter(Context context, ConfirmBuyGoodsView manager) {

        mContext = context;
        iMallConfirmBuyManager = manager;
    }

    @Override
    public void confirmBuyGoods(String uid, String token, List<MallBuyBean> list) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The items travel as the list inside Data inside the query bean, not as top-level fields
        // of the request.
        Data data = new Data();
        // The list is attached as given; an empty or null list is not rejected here and reaches
        // the server unchanged.
        data.setList(list);
        queryCodeBean.setData(data);
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);


        // addSubscription registers the call with BasePresenter alongside the presenter's other
        // subscriptions.
        addSubscription(ApiManager.getInstance().getMallApi().createGoodsOrder(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ConfirmBuyGoodsData>(mContext) {

                    @Override
                    public void onNext(ConfirmBuyGoodsData data) {
                        // The order reply goes straight to the view; this presenter keeps no copy
                        // of it.
                        iMallConfirmBuyManager.showConfirmBuyGoods(data);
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
                        iMallConfirmBuyManager.showError(throwable.toString());
                    }
                }));
    }
}
