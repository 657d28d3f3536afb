/*
 * Fetches barrage data and a filtered, paged list of circles from the login API, and forwards each
 * result to a BarrageView. Both methods follow the same path. They build a GlobalBean from the
 * application-wide bean, user id and token, and wrap it with a QueryCodeBean in an MRequestBody.
 * They then run the call on the IO scheduler and receive the result on the Android main thread.
 * Each subscription is passed to addSubscription from BasePresenter. All callbacks share the
 * context and view fields, so these must be set through the constructor before any load call.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.IBokeCirclesPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BarrageView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BarragesData;
import com.belledor.xyboke.bean.BokeCirlceData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BokeCirclePresenter extends BasePresenter   implements IBokeCirclesPresenter {

    public Context mContext;

    /**
     * Receives both kinds of result and every error text. It is set once by the constructor and
     * read only from the main-thread callbacks.
     */
    public BarrageView bokeCirclesManager;

    public BokeCirclePresenter(Context mContext, BarrageView bokeCirclesManager) {
        this.mContext = mContext;
        this.bokeCirclesManager = bokeCirclesManager;
    }

    @Override
    public void  loadBarrages(String userId, String token) {
        // Every presenter in this package passes an empty third argument to GlobalBean; only the
        // user id and token vary per call.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        // No query fields are set, so the request carries an empty body beside the global part.
        QueryCodeBean body = new QueryCodeBean<>();
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        // subscribeOn moves the network call to the IO pool, while observeOn posts onNext and
        // onRequestFailed to the main thread, which is why the view can be touched directly inside
        // them.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getBarrages(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BarragesData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BarragesData barragesData) {

                        bokeCirclesManager.showBarrages(barragesData);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        // The view receives the exception's toString() text, not its code, so it
                        // cannot branch on the error code from this call.
                        bokeCirclesManager.showError(e.toString());
                    }
                }));
    }


    @Override
    public void loadBokeCircles(String userId, String token, Integer trade,Integer privince,Integer city,Integer district,String key,int start,int limit) {
        // The Integer filters are boxed, so a caller can pass null, and the setters receive it
        // unchanged. start and limit are not range-checked here.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setTrade(trade);
        body.setProvince(privince);
        body.setCity(city);
        body.setDistrict(district);
        body.setKey(key);
        body.setStart(start);
        body.setLimit(limit);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getBokeCircles(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BokeCirlceData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BokeCirlceData bokeCirlceData) {

                        // A successful reply goes straight to showCircles with no check of its
                        // content.
                        bokeCirclesManager.showCircles(bokeCirlceData);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        bokeCirclesManager.showError(e.toString());
                    }
                }));
    }

}
