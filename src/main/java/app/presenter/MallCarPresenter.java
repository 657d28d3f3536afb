/*
 * Drives the mall shopping cart: it loads a page of cart items and adds, removes or updates a
 * single item, each through its own mall API call. Every method builds a request from the shared
 * application bean, the user's uid and token and a query bean. It runs the request on the RxJava
 * IO scheduler and delivers the result to the CarView on the Android main thread. Listing uses
 * paging and a filter, while the three item calls carry a Data object instead. All four methods
 * share the one CarView and send failures to its showError.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MallCarData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.presenter.IMallCarPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CarView;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//商城购物车
public class MallCarPresenter extends BasePresenter implements IMallCarPresenter {
    /**
     * Context passed to each MySubscriber created by the four request methods.
     */
    public Context mContext;
    /**
     * Receives every outcome: the list, the empty cart, the three item results and errors.
     */
    public CarView carView;


    public MallCarPresenter(Context con, CarView carView) {
        mContext = con;
        this.carView = carView;
    }


    /**
     * start, limit and requestFilter are copied onto the query bean without checks; a null
     * requestFilter is passed straight to setFilter.
     */
    public void loadMallCar(String uid, String token, int start, int limit, RequestFilter requestFilter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        queryCodeBean.setFilter(requestFilter);

        MRequestBody mRequestBody =
                new MRequestBody(
                        globalBean
                        , queryCodeBean
                );


        // The check in onNext below splits listing results between showEmpty and showCar. Failures
        // that reach onRequestFailed go to showError instead.
        addSubscription(ApiManager.getInstance().getMallApi()
                .getCarList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallCarData>(mContext) {
                    // getBody() is read without a null check, so this handler expects every
                    // response to carry a body. showEmpty is used only when returncode is 0, a
                    // page is present and its total is 0. For example, returncode 0 with total 3,
                    // or returncode 1 with total 0, both go to showCar. This means showCar also
                    // sees non-zero return codes.
                    @Override
                    public void onNext(MallCarData ps) {
                        // 请求成功但总数为0时显示空购物车
                        if (ps.getReturncode() == 0 && ps.getBody().getPage() != null && ps.getBody().getPage().getTotal() == 0) {
                            carView.showEmpty();
                        } else {
                            // If the body has no page, the && check stops before getTotal is
                            // called. A null page therefore goes to showCar instead of failing.
                            carView.showCar(ps);
                        }

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // The switch takes no action; every code, 1005 included, reaches
                        // showError.
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        carView.showError(e.toString());
                    }

                    // Completion is ignored; success is signalled only through onNext.
                    @Override
                    public void onCompleted() {
                    }
                })
        );


    }

    /**
     * Sends the item description as the query's data part. The Data object goes into the request
     * as passed, so the caller fills in its fields.
     */
    public void addCarItem(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        // Only the data part of the query is set; paging and filter are left at whatever
        // QueryCodeBean starts with.
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);

        MRequestBody mRequestBody =
                new MRequestBody(globalBean, queryCodeBean);


        // The outcome reaches showCarCheck on the main thread. This method does not reload the
        // cart list.
        addSubscription(
                ApiManager.getInstance().getMallApi()
                        .addCarItem(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                                (
                                        new MySubscriber<BindData>(mContext) {

                                            @Override
                                            public void onNext(BindData ps) {
                                                carView.showCarCheck(ps);
                                            }

                                            @Override
                                            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                                LogUtil.logInfo("onError" + e.toString());
                                                LogUtil.logInfo("onError" + e.getMessage());
                                                LogUtil.logInfo("onError" + e.getStackTrace());
                                                // This is the same no-op code check as the other
                                                // handlers; the error string always goes to
                                                // showError.
                                                switch (e.code) {
                                                    case 1005:
                                                        break;
                                                    default:
                                                }
                                                carView.showError(e.toString());
                                            }

                                            @Override
                                            public void onCompleted() {

                                            }

                                        }
                                )
        );
    }

    /**
     * Builds the same request shape as addCarItem and differs only in the API method and the view
     * callback. As with adding, the list is not refreshed here.
     */
    public void removeCarItem(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);

        MRequestBody mRequestBody =
                new MRequestBody(globalBean, queryCodeBean);


        addSubscription(
                ApiManager.getInstance().getMallApi()
                        .removeCarItem(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                                (
                                        new MySubscriber<BindData>(mContext) {

                                            @Override
                                            public void onNext(BindData ps) {
                                                carView.showCarUpdate(ps);
                                            }

                                            @Override
                                            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                                LogUtil.logInfo("onError" + e.toString());
                                                LogUtil.logInfo("onError" + e.getMessage());
                                                LogUtil.logInfo("onError" + e.getStackTrace());
                                                // No error code is treated differently before
                                                // showError.
                                                switch (e.code) {
                                                    case 1005:
                                                        break;
                                                    default:
                                                }
                                                carView.showError(e.toString());
                                            }

                                            @Override
                                            public void onCompleted() {

                                            }

                                        }
                                )
        );
    }


    /**
     * Sends the changed item as the query's data part, built exactly as for add and remove. The
     * three item methods differ only in API method and CarView callback.
     */
    public void updateCarItem(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);

        MRequestBody mRequestBody =
                new MRequestBody(globalBean, queryCodeBean);


        // Each call starts an independent request, so quick successive updates may complete out of
        // order.
        addSubscription
                (
                        ApiManager.getInstance().getMallApi()
                                .updateCarItem(mRequestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe
                                        (
                                                new MySubscriber<BindData>(mContext) {

                                                    @Override
                                                    public void onNext(BindData ps) {
                                                        carView.showCarRemove(ps);
                                                    }

                                                    @Override
                                                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                                        LogUtil.logInfo("onError" + e.toString());
                                                        LogUtil.logInfo("onError" + e.getMessage());
                                                        LogUtil.logInfo("onError" + e.getStackTrace());
                                                        // As elsewhere, e.code does not change the outcome;
                                                        // showError always receives the exception's string
                                                        // form.
                                                        switch (e.code) {
                                                            case 1005:
                                                                break;
                                                            default:
                                                        }
                                                        carView.showError(e.toString());
                                                    }

                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                }
                                        )
                );
    }
}
