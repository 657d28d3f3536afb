/*
 * Declares two void calls keyed by userId and token: loadInvoices pages with start and limit, and
 * applyInvoice sends an ApplyInvoiceBean.
 */
package app.crowd.core.presenter;

import com.belledor.xyboke.bean.ApplyInvoiceBean;

/**
 * Pages through the user's invoices and applies for an invoice.
 * Implemented by {@link app.presenter.InvoicePresenter}.
 */
public interface IInvoicePresenter {
    void loadInvoices(String userId, String token, int start, int limit);

    void applyInvoice(String userId, String token, ApplyInvoiceBean invoice);
}
