/*
 * Receives a coupon's detail, then the BindData of binding that coupon and of its bind result.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponDetailData;

public interface CouponCallback extends ErrorView {

	void onCouponDetail(CouponDetailData data);

	void onCouponBind(BindData data);

	void onCouponBindResult(BindData data);
}
