package app.crowd.callback;

import com.belledor.xyboke.bean.DeletePromotionData;
import com.belledor.xyboke.bean.MyOrderData;
import com.belledor.xyboke.bean.MyPromotionData;

/**
 * Callback for promotion lists: receives the user's orders, the user's promotions and the result
 * of deleting a promotion, each through its own method. Errors come through the inherited
 * ErrorView.showError.
 */
public interface PromotionListView extends ErrorView {
    void showMyOrders(MyOrderData info);
    void showMyPromotions(MyPromotionData info);
    void showDeletePromotion(DeletePromotionData info);
}
