/*
 * Handles the invoice list and invoice applications against the pay API for an InvoiceCallback.
 * Both load methods build an MRequestBody from the app-wide bean, user id and token. They run the
 * request on the IO scheduler and deliver the result on the Android main thread. Errors are logged
 * and passed to showError, and successes go to a method of the callback that differs per request.
 * Each subscription is registered through BasePresenter.addSubscription, and the two calls do not
 * depend on each other's order.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.IInvoicePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.InvoiceCallback;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ApplyInvoiceBean;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.InvoiceData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoicePresenter extends BasePresenter implements IInvoicePresenter {
    /**
     * Receives list results, application results and errors alike.
     */
    public InvoiceCallback invoiceManager;
    public Context mContext;

    public InvoicePresenter(Context mContext, InvoiceCallback invoiceManager) {
        this.mContext = mContext;
        this.invoiceManager = invoiceManager;
    }

    /**
     * A paging request: only start and limit go into the QueryCodeBean, unchecked.
     */
    public void loadInvoices(String userId, String token, int start, int limit) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // getPayApi().getInvoiceList returns an InvoiceData stream, which is subscribed right away
        // and kept by addSubscription.
        addSubscription(ApiManager.getInstance().getPayApi().getInvoiceList(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<InvoiceData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                // Three log lines are written before the view is told: the throwable text, its
                // message and the stack trace.
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // Every error code, 1005 included, falls through to the same showError call with
                // the throwable's toString() text.
                invoiceManager.showError(error.toString());

            }

            @Override
            public void onNext(InvoiceData o) {
                // The list page is forwarded unchanged through onInvoice.
                invoiceManager.onInvoice(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

    /**
     * Sends an invoice application; no paging fields are set, only the ApplyInvoiceBean.
     */
    public void applyInvoice(String userId, String token, ApplyInvoiceBean invoice) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The ApplyInvoiceBean is attached as given, so any null or missing field in it is left
        // for the server to handle.
        queryCodeBean.setInvoice(invoice);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The response is typed BindData, the same type MallOrderIncomePresenter uses for
        // withdrawals.
        addSubscription(ApiManager.getInstance().getPayApi().applyInvoice(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BindData>(mContext) {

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

                // Application failures reach the view through the same showError used by
                // loadInvoices, so the view cannot tell from this call which request failed.
                invoiceManager.showError(error.toString());

            }

            @Override
            public void onNext(BindData o) {
                // Successful applications arrive through onInvoiceBound rather than onInvoice.
                invoiceManager.onInvoiceBound(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

}
