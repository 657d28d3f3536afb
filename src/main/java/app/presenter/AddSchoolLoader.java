/*
 * Sends a new school to the school API and reports the outcome to a NewSchoolView. addSchool wraps
 * the caller's School in a QueryCodeBean and pairs it with a GlobalBean built from the uid and
 * token. It sends the body on the io scheduler and receives results on the main thread. The
 * returned NewSchoolData goes to showNewSchool; a failed request is logged and its text is passed
 * to showError. The subscription is kept through BasePresenter's addSubscription.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IAddSchoolLoader;
import app.rx.MySubscriber;
import app.crowd.callback.NewSchoolView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.NewSchoolData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.School;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddSchoolLoader extends BasePresenter implements IAddSchoolLoader {
    /**
     * View told about the created school or about an error.
     */
    public NewSchoolView addSchool;

    /**
     * Context handed to MySubscriber for this request.
     */
    public Context mContext;

    public AddSchoolLoader(Context mContext, NewSchoolView addSchool) {
        this.mContext = mContext;
        this.addSchool = addSchool;
    }


    /**
     * Each call starts a separate request and subscription, so calling it twice submits the school
     * twice.
     */
    public void addSchool(String uid, String accessToken, School school) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", accessToken);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        // The School object is sent as given; none of its fields are checked here.
        queryCodeBean.setSchool(school);
        MRequestBody mRequestBody=new MRequestBody(globalBean,queryCodeBean);
        addSubscription(ApiManager.getInstance().getSchoolApi().addSchool(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<NewSchoolData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NewSchoolData data) {
                        // Runs on the main thread because of observeOn.
                        addSchool.showNewSchool(data);

                    }

                    // Logs the failure three ways and then reports it to the view.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.message);
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // This runs after logging, so every failure is both logged and shown
                        // through showError.
                        addSchool.showError(throwable.toString());

                    }


                }));
    }

}
