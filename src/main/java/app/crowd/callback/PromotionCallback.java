/*
 * Receives promotion data, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.PromotionData;

public interface PromotionCallback extends ErrorView {

	void onPromotion(PromotionData data);
}
