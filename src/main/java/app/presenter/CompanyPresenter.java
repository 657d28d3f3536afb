/*
 * Loads and updates a user's company information through the login API, and delivers the results
 * to a CompanyInfoCallback on the main thread. Both requests wrap a GlobalBean of sign, uid and
 * token with a QueryCodeBean in an MRequestBody. Each runs on the io scheduler and registers its
 * subscription with the base presenter. A failure in either request is only logged, and the
 * callback gets no error call.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CompanyInformationData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.Company;
import com.belledor.xyboke.presenter.ExceptionHandle;
import app.crowd.callback.CompanyInfoCallback;
import app.network.ApiManager;
import app.rx.ICompanyPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyPresenter extends BasePresenter implements ICompanyPresenter {

    public Context mContext;
    /**
     * Receives the result of both requests on the main thread. It is never told about failures.
     */
    public CompanyInfoCallback mIUpdateInUserInformation;

    public CompanyPresenter(Context context, CompanyInfoCallback mIUpdateInUserInformation) {
        this.mIUpdateInUserInformation = mIUpdateInUserInformation;
        mContext = context;
    }

    /**
     * This method sets no fields on the query bean, so globalBean carries all of its inputs.
     */
    public void getCompanyInformation(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // The fetch runs on the io scheduler and its reply is observed on the main thread.
        addSubscription(ApiManager.getInstance().getLoginApi().getCompanyInformation(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CompanyInformationData>(mContext) {
                    @Override
                    public void onNext(CompanyInformationData companyInformationData) {
                        // The fetched company data goes to onCompanyInfoSaved, one of the two
                        // callback methods this presenter uses.
                        mIUpdateInUserInformation.onCompanyInfoSaved(companyInformationData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Failures stop at these logs. No callback method is called, so a view
                        // waiting on this request gets no reply.
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Sends company as the only payload field of the query bean. The reply has the same
     * CompanyInformationData type as the fetch.
     */
    public void updateCompanyInformation(String uid, String token, Company company) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        dataQueryCodeBean.setCompany(company);
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // Uses the same login API and the same io-to-main-thread scheduling as the fetch.
        addSubscription(ApiManager.getInstance().getLoginApi().updateCompanyInformation(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CompanyInformationData>(mContext) {
                    @Override
                    public void onNext(CompanyInformationData companyInformationData) {
                        // The update reply goes to onCompanyInfo, a different callback method from
                        // the one the fetch uses.
                        mIUpdateInUserInformation.onCompanyInfo(companyInformationData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // As with the fetch, an update failure is logged and not reported to the
                        // callback.
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
