/*
 * Receives a BindData notification, alongside the ErrorView contract.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindNotifyCallback extends ErrorView {

	void onBindNotify(BindData data);
}
