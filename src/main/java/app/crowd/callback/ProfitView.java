package app.crowd.callback;

import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.ProfitToCashAmountData;

/**
 * Receives the amount available for cash-out and then the BaseData result of the cash-out request.
 * Errors come through ErrorView.showError.
 */
public interface ProfitView extends ErrorView {
    void showProfitAmount(ProfitToCashAmountData info);
    void showProfitResult(BaseData info);
}
