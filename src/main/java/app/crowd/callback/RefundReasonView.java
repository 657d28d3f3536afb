package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.RefundReasonData;

/**
 * Receives the list of refund reasons and a BindData result for a refund, with errors going
 * through ErrorView.showError.
 */
public interface RefundReasonView extends ErrorView {
    void showRefundBind(BindData info);
    void showRefundReasons(RefundReasonData info);
}
