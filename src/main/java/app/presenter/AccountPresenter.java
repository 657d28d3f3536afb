/*
 * Fetches account bill data for a BillView: the list of bill types and a paged list of bill
 * details. Each method builds the same request envelope, a GlobalBean carrying the
 * application-wide bean from MyApplication plus uid and token, and a QueryCodeBean holding the
 * query. It wraps both in an MRequestBody and sends it through the mall API. The request runs on
 * the RxJava IO scheduler and reports on the Android main thread: onNext passes the response to
 * the view, and a failure passes the throwable's text to showError. The two queries share no state
 * and can be called in any order.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.BillView;
import app.network.ApiManager;
import app.rx.IAccountPresenter;
import app.rx.MySubscriber;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BillDetailListBean;
import com.belledor.xyboke.bean.BillTypeBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter implements IAccountPresenter {

    /**
     * View that receives every result and every error from both queries; it is set once in the
     * constructor and only called from the main-thread callbacks.
     */
    public BillView iAccountManager;
    public Context mContext;

    public AccountPresenter(Context mContext, BillView iAccountManager) {
        this.mContext = mContext;
        this.iAccountManager = iAccountManager;
    }

    @Override
    public void queryBillTypes(String uid, String token) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        // Bill types need no query fields, so the QueryCodeBean goes out with nothing set on it.
        QueryCodeBean<String> querycode = new QueryCodeBean<>();

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings onNext
        // and onRequestFailed back to the main thread, where the view can update its widgets
        // directly.
        Observable<BillTypeBean> call =
                ApiManager.getInstance().getMallApi().queryBillTypes(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        // The Subscription is handed to BasePresenter's addSubscription and not kept here, so this
        // presenter holds no handle of its own to cancel the call.
        addSubscription(call.subscribe(new MySubscriber<BillTypeBean>(mContext) {

            @Override
            public void onNext(BillTypeBean results) {
                iAccountManager.showBillTypes(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                switch (t.code) {
                }
                // The view gets the throwable's toString text as it is, not a message chosen by
                // error code.
                iAccountManager.showError(t.toString());
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void queryBillDetails(String uid, String token, Data data, int start, int limit) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        // data, start and limit are copied into the query with no range or null checks, so zero or
        // negative paging values reach the server unchanged. The caller must track start to fetch
        // the next page.
        QueryCodeBean<Data> querycode = new QueryCodeBean<>();
        querycode.setData(data);
        querycode.setStart(start);
        querycode.setLimit(limit);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        Observable<BillDetailListBean> call =
                ApiManager.getInstance().getMallApi().queryBillDetails(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        addSubscription(call.subscribe(new MySubscriber<BillDetailListBean>(mContext) {

            @Override
            public void onNext(BillDetailListBean results) {
                iAccountManager.showBillDetails(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                // Both queries report errors through the same showError, so that callback alone
                // does not tell the view which request failed.
                switch (t.code) {
                }
                iAccountManager.showError(t.toString());
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
