/*
 * Checks and changes whether products are collected by a user, and loads the user's collected
 * products, through three mall API calls. Each method wraps the shared application bean, uid and
 * token with a query bean that carries either a Data object or a RequestFilter. It runs the call
 * on the RxJava IO scheduler and observes it on the Android main thread. Results go to separate
 * methods of one ProductCollectCallback: onBindChecked for the status query, onProductCollect for
 * the list and onBindSent for the change. Every failure goes to showError.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ProductCollectData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.presenter.IProductCollectPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ProductCollectCallback;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//物品-（是否）收藏服务
public class ProductCollectPresenter extends BasePresenter implements IProductCollectPresenter {
    /**
     * Context handed to each MySubscriber the three methods create.
     */
    public Context mContext;
    /**
     * This single callback serves all three requests, and its showError receives only the
     * exception's string form.
     */
    public ProductCollectCallback iProductCollectStatusManager;


    public ProductCollectPresenter(Context con, ProductCollectCallback iProductCollectStatusManager) {
        mContext = con;
        this.iProductCollectStatusManager = iProductCollectStatusManager;
    }


    /**
     * data identifies what to check and is set on the query as given; paging and filter stay
     * unset.
     */
    public void queryCollectStatus(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The status request runs on the IO scheduler. onBindChecked is reached on the main
        // thread, so it may update the UI directly.
        addSubscription(ApiManager.getInstance().getMallApi()
                .queryCollectStatus(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData ps) {
                        iProductCollectStatusManager.onBindChecked(ps);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // e.code is checked but no branch acts on it; all failures go to
                        // showError.
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iProductCollectStatusManager.showError(e.toString());

                    }
                    @Override
                    public void onCompleted() {
                    }
                })
        );


    }

    /**
     * Lists collected products using only requestFilter. No start or limit is set on the query
     * bean.
     */
    public void loadCollectedProducts(String uid, String token, RequestFilter requestFilter) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setFilter(requestFilter);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);


        // Each call starts its own request; overlapping calls can finish in any order, and each
        // result reaches onProductCollect.
        addSubscription(
                ApiManager.getInstance().getMallApi()
                        .getCollectedProducts(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe
                                (
                                        new MySubscriber<ProductCollectData>(mContext) {

                                            @Override
                                            public void onNext(ProductCollectData ps) {
                                                iProductCollectStatusManager.onProductCollect(ps);

                                            }

                                            @Override
                                            public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                                LogUtil.logInfo("onError" + e.toString());
                                                LogUtil.logInfo("onError" + e.getMessage());
                                                LogUtil.logInfo("onError" + e.getStackTrace());
                                                // This is the same no-op code check; showError gets
                                                // the exception's string form.
                                                switch (e.code) {
                                                    case 1005:
                                                        break;
                                                    default:
                                                }
                                                iProductCollectStatusManager.showError(e.toString());
                                            }

                                            @Override
                                            public void onCompleted() {

                                            }

                                        }
                                )
        );
    }

    /**
     * Sends the change as the query's data part, built exactly like queryCollectStatus. This
     * method does not query the status again afterwards.
     */
    public void updateCollectStatus(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The result arrives at onBindSent on the main thread, not at onBindChecked. The callback
        // therefore handles the reply to a change apart from a plain status check.
        addSubscription(ApiManager.getInstance().getMallApi()
                .updateCollectStatus(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData ps) {
                        iProductCollectStatusManager.onBindSent(ps);
                    }

                    // Unlike the other two handlers, this one logs nothing before showError, and
                    // the code switch has no effect.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iProductCollectStatusManager.showError(e.toString());

                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }
}
