/*
 * Receives fetched BindData, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindResultCallback extends ErrorView {

	void onBindFetched(BindData data);
}
