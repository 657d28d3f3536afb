/*
 * Fetches store income data for a StoreIncomeView through the mall API, filtered by a
 * RequestFilter supplied by the caller. queryStoreIncome wraps a GlobalBean (application-wide
 * bean, uid, token) and a QueryCodeBean holding the filter in an MRequestBody. It runs the call on
 * the IO scheduler and observes on the Android main thread. The response goes to showStoreIncome;
 * a failure is logged, and its toString text goes to showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.StoreIncomeView;
import app.network.ApiManager;
import app.rx.IStoreIncomePresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.StoreIncomeData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreIncomePresenter extends BasePresenter implements IStoreIncomePresenter {

    /**
     * View for income results and errors; it is set once in the constructor.
     */
    public StoreIncomeView iMallGetStoreIncomeManager;
    public Context mContext;

    public StoreIncomePresenter(Context mContext, StoreIncomeView iMallGetStoreIncomeManager) {
        this.mContext = mContext;
        this.iMallGetStoreIncomeManager = iMallGetStoreIncomeManager;
    }

    @Override
    public void queryStoreIncome(String uid, String token, RequestFilter filter) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        QueryCodeBean<RequestFilter> querycode = new QueryCodeBean<>();
        // The filter is set as given, with no checks, and the presenter reads none of its fields.
        querycode.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        Observable<StoreIncomeData> call =
                ApiManager.getInstance().getMallApi().queryStoreIncome(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        // This method does not cancel an earlier request. If it is called twice quickly, both
        // calls run and each result reaches showStoreIncome in whatever order the responses
        // arrive.
        addSubscription(call.subscribe(new MySubscriber<StoreIncomeData>(mContext) {

            @Override
            public void onNext(StoreIncomeData results) {
                iMallGetStoreIncomeManager.showStoreIncome(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                LogUtil.logInfo("onError" + t.toString());
                LogUtil.logInfo("onError" + t.getMessage());
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }
                iMallGetStoreIncomeManager.showError(t.toString());

            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
