/*
 * Receives user store income data and the BindData returned when income is bound.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UserStoreIncomeData;

public interface UserStoreIncomeCallback extends ErrorView {

	void onUserStoreIncome(UserStoreIncomeData data);

	void onIncomeBound(BindData data);
}
