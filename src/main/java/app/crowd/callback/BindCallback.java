/*
 * Receives BindData when a bind is cancelled or its status changes.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindCallback extends ErrorView {

	void onBindCancel(BindData data);

	void onBindStatusChanged(BindData data);
}
