/*
 * Loads schools from the login API for a given School filter and shows them in a SchoolListView.
 * loadSchoolProvinces puts the caller's School into a QueryCodeBean and pairs it with a GlobalBean
 * built from the uid and token. It runs the request on the io scheduler and observes on the main
 * thread. Results go to showSchool, while failures are only logged. The subscription is registered
 * through addSubscription.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.ISchoolProvinceLoader;
import app.rx.MySubscriber;
import app.crowd.callback.SchoolListView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.SchoolData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.School;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchoolProvinceLoader extends BasePresenter implements ISchoolProvinceLoader {
    /**
     * View that receives the school data; it is set once in the constructor.
     */
    public SchoolListView mISchoolProvinceSelect;

    /**
     * Context handed to MySubscriber.
     */
    public Context mContext;


    public SchoolProvinceLoader(Context mContext, SchoolListView mISchoolProvinceSelect) {
        this.mISchoolProvinceSelect = mISchoolProvinceSelect;
        this.mContext = mContext;
    }


    /**
     * The School argument is sent unchanged as the query, so whichever of its fields the caller
     * fills decide what the server filters on.
     */
    public void loadSchoolProvinces(School school, String uid, String access_token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", access_token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setSchool(school);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The response is typed as SchoolData, which is what reaches showSchool.
        addSubscription(ApiManager.getInstance().getLoginApi().getSchoolList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SchoolData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SchoolData data) {
                        // Runs on the main thread and passes the data through unchanged.
                        mISchoolProvinceSelect.showSchool(data);
                    }

                    // Logs the error text, message and stack trace; no view method is called, so
                    // the view is not told of the failure.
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
                    }


                }));
    }


}
