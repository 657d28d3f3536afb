/*
 * Receives a BindData result through showTaskBind, and errors through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface TaskBindView extends ErrorView {
    void showTaskBind(BindData data);
}
