/*
 * Receives a BindData status result through showBindStatus, and errors through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindStatusView extends ErrorView {
    void showBindStatus(BindData info);
}
