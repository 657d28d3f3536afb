/*
 * Receives bill type data and bill detail lists through separate methods, with errors going
 * through ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BillDetailListBean;
import com.belledor.xyboke.bean.BillTypeBean;

public interface BillView extends ErrorView {
    void showBillTypes(BillTypeBean data);
    void showBillDetails(BillDetailListBean data);
}
