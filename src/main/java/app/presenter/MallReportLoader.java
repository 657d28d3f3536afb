/*
 * Fetches the report list through the Tyg API's listReports call and shows it in a MallReportView.
 * loadMallReport sends a request with no user data: the GlobalBean has empty strings for uid, the
 * third field and token, and the QueryCodeBean has no fields set. The call runs on the io
 * scheduler and the result arrives on the main thread. It goes to showMallReport on success; on
 * failure it is logged and then passed to showError.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IMallReportLoader;
import app.rx.MySubscriber;
import app.crowd.callback.MallReportView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallReportData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallReportLoader extends BasePresenter implements IMallReportLoader {
    /**
     * Context handed to MySubscriber.
     */
    public Context mContext;

    /**
     * View that receives the report list or the error text.
     */
    public MallReportView iGetReportList;

    public MallReportLoader(Context mContext, MallReportView iGetReportList) {
        this.mContext = mContext;
        this.iGetReportList = iGetReportList;
    }

    /**
     * Takes no arguments. Each call issues a fresh request and adds a new subscription, so
     * repeated calls each deliver their own result to the view.
     */
    public void loadMallReport() {
        // All three strings are empty, so no user identity goes with this request.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The request is built fully before subscribing, and the network work happens only on the
        // io thread.
        addSubscription(ApiManager.getInstance().getTygApi().listReports(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallReportData>(mContext) {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MallReportData data) {
                        // Delivered on the main thread and passed to the view unchanged.
                        iGetReportList.showMallReport(data);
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
                        // Every failure reaches the view after the three log lines.
                        iGetReportList.showError(throwable.toString());
                    }


                }));
    }

}
