/*
 * Adds and fetches school grade classes through the school API and reports the results to a
 * GradeClassCallback. Both methods wrap a GradeClassParameter in a query bean alongside the shared
 * application bean, uid and token. They run the call on the RxJava IO scheduler and observe it on
 * the Android main thread. A successful add goes to onAddGradeClass and a fetch goes to
 * onGradeClass. Failures from either call share showError, so the error string alone does not say
 * which request failed.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.AddGradeClassData;
import com.belledor.xyboke.bean.GradeClassData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.GradeClassParameter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.presenter.IGradeClassPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.GradeClassCallback;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GradeClassPresenter extends BasePresenter implements IGradeClassPresenter {
    /**
     * mContext is handed to every MySubscriber this presenter creates.
     */
    public Context mContext;
    /**
     * One callback receives the results of both requests, so it must provide the add, fetch and
     * error methods.
     */
    public GradeClassCallback iGradeClassManager;


    public GradeClassPresenter(Context con, GradeClassCallback iGradeClassManager) {
        mContext = con;
        this.iGradeClassManager = iGradeClassManager;

    }

    /**
     * Sends gradeClassParameter as the class part of the query. The object is set on the bean as
     * given, with no null check, so the request content depends entirely on the caller.
     */
    public void addGradeClass(String uid, String token, GradeClassParameter gradeClassParameter) {
        // The third GlobalBean value is always an empty string here. uid and token are
        // passed through unchecked, so null or empty values reach the request unchanged.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();

        queryCodeBean.setClas(gradeClassParameter);

        MRequestBody mRequestBody =
                new MRequestBody(
                        globalBean
                        , queryCodeBean
                );

        // This call goes to the school API. The request runs on the IO scheduler and the result
        // returns on the main thread, so onAddGradeClass may update the UI.
        addSubscription(
                ApiManager.getInstance().getSchoolApi()
                        .addGradeClass(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                                (
                                        new MySubscriber<AddGradeClassData>(mContext) {

                                            @Override
                                            public void onNext(AddGradeClassData ps) {
                                                iGradeClassManager.onAddGradeClass(ps);
                                            }

                                            @Override
                                            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                                LogUtil.logInfo("onError" + e.toString());
                                                LogUtil.logInfo("onError" + e.getMessage());
                                                LogUtil.logInfo("onError" + e.getStackTrace());
                                                // No code gets special handling; 1005 and all others
                                                // fall through to showError.
                                                switch (e.code) {
                                                    case 1005:
                                                        break;
                                                    default:
                                                }
                                                iGradeClassManager.showError(e.toString());
                                            }

                                            // Nothing is done on completion; the callback learns
                                            // of success only through onNext.
                                            @Override
                                            public void onCompleted() {

                                            }

                                        }
                                )
        );
    }


    /**
     * Builds the same request shape as addGradeClass, with the same GradeClassParameter type as
     * the class part; only the API method and the callback differ.
     */
    public void getGradeClass(String uid, String token, GradeClassParameter gradeClassParameter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setClas(gradeClassParameter);

        MRequestBody mRequestBody =
                new MRequestBody(
                        globalBean
                        , queryCodeBean
                );

        // Each call creates a new subscription, so repeated calls can overlap and onGradeClass
        // receives results in completion order rather than call order.
        addSubscription
                (
                        ApiManager.getInstance()
                                .getSchoolApi()
                                .getGradeClass(mRequestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new MySubscriber<GradeClassData>(mContext) {
                                            @Override
                                            public void onNext(GradeClassData ps) {
                                                iGradeClassManager.onGradeClass(ps);
                                            }

                                            @Override
                                            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                                LogUtil.logInfo("onError" + e.toString());
                                                LogUtil.logInfo("onError" + e.getMessage());
                                                LogUtil.logInfo("onError" + e.getStackTrace());
                                                // As in addGradeClass, the code check changes
                                                // nothing before showError.
                                                switch (e.code) {
                                                    case 1005:
                                                        break;
                                                    default:
                                                }
                                                iGradeClassManager.showError(e.toString());
                                            }

                                            @Override
                                            public void onCompleted() {

                                            }

                                        }
                                )
                );

    }
}
