/*
 * Sends department add, bind and query requests to the school API and reports each reply to one
 * DepartmentView. All three methods build the request the same way: a GlobalBean from the app-wide
 * bean, uid and token, plus a QueryCodeBean carrying the caller's DepartmentParameter, wrapped in
 * an MRequestBody. They differ only in the endpoint called and in which view method receives the
 * result. Failures from any of them land in the same showError. Apart from the context and view
 * set in the constructor, the presenter keeps no request state, so the methods may be called in
 * any order.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.DepartmentView;
import app.network.ApiManager;
import app.client.core.rx.IDepartmentPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.AddDepartData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DepartmentData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.DepartmentParameter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepartmentPresenter extends BasePresenter implements IDepartmentPresenter {

    /**
     * Target of every result and error from this presenter; the callbacks call it directly, so it
     * must be non-null when a reply arrives.
     */
    public DepartmentView iDepartmentInformation;
    /**
     * Handed to each MySubscriber.
     */
    public Context mContext;

    public DepartmentPresenter(Context context, DepartmentView iDepartmentInformation) {
        this.mContext = context;
        this.iDepartmentInformation = iDepartmentInformation;
    }


    @Override
    public void addDepartment(String uid, String token, DepartmentParameter parameter) {
        // The third argument is always empty here; only uid and token change from call to call.
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        // The whole caller-built parameter goes in as the depart field, so the caller decides
        // which department fields reach the server.
        queryCodeBean.setDepart(parameter);
        MRequestBody param = new MRequestBody(bean, queryCodeBean);

        // addDepart runs on an I/O thread. The reply is observed on the main thread so the view
        // callbacks can update the UI.
        addSubscription(ApiManager.getInstance().getSchoolApi().addDepart(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<AddDepartData>(mContext) {
                    @Override
                    public void onNext(AddDepartData addDepartData) {
                        // Success goes to showAddDepart; bind and query use showBind and
                        // showDepartment instead.
                        iDepartmentInformation.showAddDepart(addDepartData);

                    }

                    // Completion is ignored; the view hears of success only through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        // Both branches break, so every code, 1005 included, ends in the same
                        // showError call below.
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        iDepartmentInformation.showError(responeThrowable.toString());
                    }
                }));
    }


    /**
     * Builds the same body as addDepartment but posts it to bindDepart; the BindData reply goes to
     * showBind.
     */
    @Override
    public void bindDepartment(String uid, String token, DepartmentParameter parameter) {
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setDepart(parameter);
        MRequestBody param = new MRequestBody(bean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getSchoolApi().bindDepart(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // Same reply type that other presenters send to their own bind callbacks,
                        // but here it reaches DepartmentView.showBind.
                        iDepartmentInformation.showBind(bindData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        iDepartmentInformation.showError(responeThrowable.toString());
                    }
                }));
    }

    /**
     * Builds the same body again and posts it to queryDepart; the DepartmentData reply goes to
     * showDepartment.
     */
    @Override
    public void queryDepartment(String uid, String token, DepartmentParameter parameter) {
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setDepart(parameter);
        MRequestBody param = new MRequestBody(bean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getSchoolApi().queryDepart(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<DepartmentData>(mContext) {
                    @Override
                    public void onNext(DepartmentData departmentData) {
                        iDepartmentInformation.showDepartment(departmentData);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        // As in the other two methods, the code does not change what the view
                        // receives.
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Failures from add, bind and query all arrive here as the throwable's
                        // toString() text.
                        iDepartmentInformation.showError(responeThrowable.toString());
                    }
                }));
    }
}
