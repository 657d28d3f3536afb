/*
 * Receives invoice data and the BindData returned when an invoice is bound.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.InvoiceData;

public interface InvoiceCallback extends ErrorView {

	void onInvoice(InvoiceData data);

	void onInvoiceBound(BindData data);
}
