/*
 * Loads one page of grade classes from the login API's getMyGradeClass call and hands the
 * MyGradeClassData or an error string to a GradeClassView. The paging values go into the
 * QueryCodeBean next to the session GlobalBean. The call runs on the IO scheduler and its results
 * are delivered on the Android main thread. Each call adds a new Subscription through
 * BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MyGradeClassData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IGradeClassPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.GradeClassView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GradeClassRequest extends BasePresenter implements IGradeClassPresenter {
    public Context mContext;
    /**
     * Receives showGradeClasses and showError on the main thread, and it must be non-null when
     * they fire.
     */
    public GradeClassView iGradeClassManager;

    public GradeClassRequest(Context context, GradeClassView iGradeClassManager) {
        this.mContext = context;
        this.iGradeClassManager = iGradeClassManager;
    }

    /**
     * start and limit are copied into the query unchanged. Zero or negative values are not
     * rejected here, and each call starts a separate request.
     */
    public void fetchGradeClassList(String uid, String token, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getMyGradeClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyGradeClassData>(mContext) {
                    @Override
                    public void onNext(MyGradeClassData data) {
                        // The page data goes to the view as received, and this class keeps no
                        // record of earlier pages.
                        iGradeClassManager.showGradeClasses(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        iGradeClassManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
