package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.PromotionCheckData;

/**
 * Receives promotion check data and a BindData result for a promotion through separate methods.
 * Errors come through the inherited ErrorView.showError.
 */
public interface PromotionCheckView extends ErrorView {
    void showPromotionCheck(PromotionCheckData info);
    void showPromotionBind(BindData info);
}
