/*
 * Queries schools and societies inside a region for a DistrictView, with one paged request per
 * method sent through the login API. Both methods build the same envelope: a GlobalBean with the
 * application-wide bean, uid and token, and a QueryCodeBean carrying start, limit and three region
 * codes. Before sending, a region code of 0 is replaced by null. Each request runs on the IO
 * scheduler and reports on the Android main thread. It hands the response to the matching show
 * method, or logs the failure and passes its text to showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.DistrictView;
import app.network.ApiManager;
import app.rx.IDistrictPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.DistrictSchoolData;
import com.belledor.xyboke.bean.DistrictSocietyData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DistrictPresenter extends BasePresenter implements IDistrictPresenter {

    /**
     * Receives school results, society results and every error from either request.
     */
    public DistrictView manager;

    public Context mContext;

    public DistrictPresenter(Context mContext, DistrictView manager) {
        this.mContext = mContext;
        this.manager = manager;
    }

    /**
     * province, city and district must not be null: the == 0 test unboxes each Integer, so a null
     * argument throws NullPointerException before any request is built.
     */
    @Override
    public void querySchools(String uid, String token, int start, int limit, Integer province, Integer city, Integer district) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        QueryCodeBean<String> querycode = new QueryCodeBean<>();
        querycode.setStart(start);
        querycode.setLimit(limit);

        // A zero region code is sent as "no filter"
        if (province == 0) province = null;
        if (city == 0) city = null;
        if (district == 0) district = null;
        // Worked case: with province 0, city 5 and district 0, only city keeps a value, and
        // province and district are set to null. With all three at 0, the query carries no region
        // at all.
        querycode.setProvince(province);
        querycode.setCity(city);
        querycode.setDistrict(district);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        // Schools come from the login API, not the mall API that the account, payment and store
        // presenters use.
        Observable<DistrictSchoolData> call =
                ApiManager.getInstance().getLoginApi().queryDistrictSchools(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        addSubscription(call.subscribe(new MySubscriber<DistrictSchoolData>(mContext) {

            @Override
            public void onNext(DistrictSchoolData results) {
                manager.showDistrictSchools(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                // The failure is logged three ways before the view sees it, but only the toString
                // text reaches showError.
                LogUtil.logInfo("onError" + t.toString());
                LogUtil.logInfo("onError" + t.getMessage());
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }
                manager.showError(t.toString());
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * Uses the same request shape and zero-to-null rule as querySchools, sent to the societies
     * endpoint. A null region argument fails the same way on unboxing.
     */
    @Override
    public void querySocieties(String uid, String token, int start, int limit, Integer province, Integer city, Integer district) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        QueryCodeBean<String> querycode = new QueryCodeBean<>();
        querycode.setStart(start);
        querycode.setLimit(limit);

        // A zero region code is sent as "no filter"
        if (province == 0) province = null;
        if (city == 0) city = null;
        if (district == 0) district = null;
        querycode.setProvince(province);
        querycode.setCity(city);
        querycode.setDistrict(district);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        Observable<DistrictSocietyData> call =
                ApiManager.getInstance().getLoginApi().queryDistrictSocieties(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        // Society results go to showDistrictSocieties. A failure here calls the same showError as
        // the school query, so the view cannot tell from that callback which of the two failed.
        addSubscription(call.subscribe(new MySubscriber<DistrictSocietyData>(mContext) {

            @Override
            public void onNext(DistrictSocietyData results) {
                manager.showDistrictSocieties(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                LogUtil.logInfo("onError" + t.toString());
                LogUtil.logInfo("onError" + t.getMessage());
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }
                manager.showError(t.toString());
            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
