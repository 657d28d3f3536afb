/*
 * Sends an immediate-purchase order confirmation to the mall API and reports the reply or an error
 * to a ConfirmBuyCallback. The request is built from the sign, uid and token plus the caller's
 * Data. It runs on the io scheduler, is observed on the main thread, and its subscription is
 * registered with the base presenter.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;
import app.crowd.callback.ConfirmBuyCallback;
import app.network.ApiManager;
import app.rx.IMallBuyPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 立即购买
 */
public class MallBuyPresenter extends BasePresenter implements IMallBuyPresenter {

    /**
     * Notified on the main thread for both outcomes of the purchase request.
     */
    public ConfirmBuyCallback iMallBuyImmediately;
    public Context mContext;

    public MallBuyPresenter(Context mContext, ConfirmBuyCallback iMallBuyImmediately) {
        this.mContext = mContext;
        this.iMallBuyImmediately = iMallBuyImmediately;
    }

    /**
     * Sends an immediate-purchase confirmation with data as the payload. The result goes to
     * onConfirmBuyGoods. A failure is logged and then sent to onError as the throwable's toString
     * text.
     */
    public void buyImmediately(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        // data is attached as given. This presenter neither checks nor fills any of its fields, so
        // the caller must fill it in before calling.
        dataQueryCodeBean.setData(data);
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // confirmGoodsOrder is the endpoint, with the call on the io scheduler and delivery on the
        // main thread, as in the other presenters.
        addSubscription(ApiManager.getInstance().getMallApi().confirmGoodsOrder(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ConfirmBuyGoodsData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                // The callback method actually called on failure is showError, after the logs
                // above.
                iMallBuyImmediately.showError(responeThrowable.toString());
            }

            // Nothing happens on completion, because the reply is delivered in onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ConfirmBuyGoodsData useInformation) {
                iMallBuyImmediately.onConfirmBuyGoods(useInformation);
            }
        }));

    }
}
