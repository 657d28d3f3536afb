/*
 * Serves the store-income screen with two mall API requests: one reads the user's store income and
 * the other submits a withdrawal. Both wrap the app-wide bean, user id and token in a GlobalBean.
 * They run on the IO scheduler and report on the Android main thread to a single
 * UserStoreIncomeCallback. Errors always end in showError. Each subscription is registered through
 * BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.IMallOrderIncomePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.UserStoreIncomeCallback;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UserStoreIncomeData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallOrderIncomePresenter extends BasePresenter implements IMallOrderIncomePresenter {
    /**
     * Shared by both requests, so it receives income data, withdrawal results and errors.
     */
    public UserStoreIncomeCallback storeIncomeCallback;
    public Context mContext;

    public MallOrderIncomePresenter(Context mContext, UserStoreIncomeCallback storeIncomeCallback) {
        this.mContext = mContext;
        this.storeIncomeCallback = storeIncomeCallback;
    }

    /**
     * The only query field is the caller's RequestFilter; no paging values are set.
     */
    public void loadIncome(String userId, String token, RequestFilter filter) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();

        // The filter is attached as given; a null filter is sent as null.
        queryCodeBean.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The response is typed UserStoreIncomeData and the request goes through
        // getUserStoreIncome.
        addSubscription(ApiManager.getInstance().getMallApi().getUserStoreIncome(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<UserStoreIncomeData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:

                        break;

                    default:

                        break;
                }

                // Both switch branches only break, so every failure code reaches this showError
                // call.
                storeIncomeCallback.showError(error.toString());

            }

            @Override
            public void onNext(UserStoreIncomeData o) {
                // Income data is forwarded unchanged through onUserStoreIncome.
                storeIncomeCallback.onUserStoreIncome(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

    /**
     * Submits a withdrawal; the amount and other details travel inside the caller's Data object,
     * which is not checked here.
     */
    public void requestWithdraw(String userId, String token, Data data) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();

        // Data is the only query field set, in the same way as the seckill requests in
        // MallHomePresenter.
        queryCodeBean.setData(data);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The applyWithdraw response is typed BindData, the same type used for invoice
        // applications.
        addSubscription(ApiManager.getInstance().getMallApi().applyWithdraw(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BindData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // Withdrawal failures use the same showError as income failures.
                storeIncomeCallback.showError(error.toString());

            }

            @Override
            public void onNext(BindData o) {
                // A successful withdrawal arrives through onIncomeBound instead of
                // onUserStoreIncome.
                storeIncomeCallback.onIncomeBound(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

}
