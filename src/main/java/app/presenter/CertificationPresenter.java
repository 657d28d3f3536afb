/*
 * Sends a high-level binding request and an unbind request through the login API, and reports each
 * reply to a HighBindView. Each method packs its inputs into a QueryCodeBean and wraps it with a
 * GlobalBean built from the application bean, user id and token. The call runs on the IO
 * scheduler, with results observed on the main thread. Successes go to showHighBind or
 * showBindAgain, and failures go to showError with the exception text. The two calls share only
 * the context and view fields set by the constructor.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.IAdvanceCertificationPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.HighBindView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.HighBindData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationPresenter extends BasePresenter   implements IAdvanceCertificationPresenter {

    public Context mContext;

    /**
     * Target of both success callbacks and of every error from either request.
     */
    public HighBindView iAdvanceCertificationManager;



    public CertificationPresenter(Context mContext, HighBindView iAdvanceCertificationManager) {
        this.mContext = mContext;
        this.iAdvanceCertificationManager = iAdvanceCertificationManager;
    }

    /**
     * platform and shot are the only body fields set, and they are passed as given with no
     * validation.
     */
    public void  bindHighLevelCertification(String userId, String token,int platform,String shot) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setPlatform(platform);
        body.setShot(shot);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        // The subscription goes to addSubscription in BasePresenter, and results and errors arrive
        // on the main thread because of observeOn.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .highBind(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HighBindData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(HighBindData barragesData) {

                        iAdvanceCertificationManager.showHighBind(barragesData);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        // Reads the message field directly, where most other presenters here call
                        // getMessage().
                        LogUtil.logInfo("onError"+e.message);
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        iAdvanceCertificationManager.showError(e.toString());
                    }
                }));
    }

    /**
     * Only unbind is set in the body, and a successful reply is handed to showBindAgain rather
     * than to a separate unbind method.
     */
    public void unbindCertification(String userId, String token, String unbind) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setUnbind(unbind);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getLoginApi()
                .unbind(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BindData barragesData) {

                        iAdvanceCertificationManager.showBindAgain(barragesData);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.message);
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        // Errors from unbinding and from binding reach the same showError method,
                        // so the view cannot tell from this call alone which request failed.
                        iAdvanceCertificationManager.showError(e.toString());
                    }
                }));
    }

}
