/*
 * Receives the BindData result of a bind check, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindCheckCallback extends ErrorView {

	void onBindChecked(BindData data);
}
