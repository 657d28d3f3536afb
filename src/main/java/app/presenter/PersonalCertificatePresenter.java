/*
 * Loads and saves a user's personal certificate details for a PersonCertificateCallback.
 * fetchPersonalCertificate posts an empty query to the login API's getPersonCertificateInformation
 * and delivers the result to onPersonCertificateLoaded. updatePersonalCertificate posts a Personal
 * object through updatePersonInformation and delivers the reply, which has the same data type, to
 * onPersonCertificateSaved. Both requests carry a GlobalBean built from the application bean, uid
 * and token. They run on the IO scheduler with results on the main thread and are added to
 * BasePresenter's composite subscription. Fetch and save are independent, so if both are issued at
 * once their replies can arrive in either order.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.PersonCertificateCallback;
import app.network.ApiManager;
import app.rx.IPersonalCertificatePresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.PersonCertificateInformationData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalCertificatePresenter extends BasePresenter implements IPersonalCertificatePresenter {

    public PersonCertificateCallback mIPersonalCertificate;
    public Context mContext;

    /**
     * Neither argument is checked for null, so a null callback is not detected until a reply is
     * delivered to it.
     */
    public PersonalCertificatePresenter(Context context,PersonCertificateCallback personCertificateCallback){
        this.mIPersonalCertificate=personCertificateCallback;
        mContext=context;
    }

    @Override
    public void fetchPersonalCertificate(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        // No payload is set; the request carries only the GlobalBean.
        QueryCodeBean<String> filterQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , filterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getLoginApi().getPersonCertificateInformation(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PersonCertificateInformationData>(mContext) {
                    @Override
                    public void onNext(PersonCertificateInformationData data) {
                        // Loaded data goes to the load callback, while a save reply goes to
                        // onPersonCertificateSaved below, so the view can tell the two apart.
                        mIPersonalCertificate.onPersonCertificateLoaded(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                        }
                        // Fetch and update failures both reach showError.
                        mIPersonalCertificate.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void updatePersonalCertificate(String uid, String token, Personal personal) {
        // Logs at error level on each call, as a trace that a save was started.
        LogUtil.logError("updatePersonInformation");
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"",token);
        QueryCodeBean<Personal> filterQueryCodeBean = new QueryCodeBean<>();
        // The Personal object goes in the query's personal slot; no filter, sort or paging is set.
        filterQueryCodeBean.setPersonal(personal);
        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , filterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getLoginApi().updatePersonInformation(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PersonCertificateInformationData>(mContext) {
                    @Override
                    public void onNext(PersonCertificateInformationData data) {
                        // The server reply uses the same PersonCertificateInformationData type as
                        // the fetch but is routed to the saved callback.
                        mIPersonalCertificate.onPersonCertificateSaved(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                        }
                        // The error text is the throwable's toString(), matching what the first
                        // log line records.
                        mIPersonalCertificate.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
