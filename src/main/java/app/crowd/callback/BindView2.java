/*
 * Receives a BindData result through showBindResult, and errors as text through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindView2 extends ErrorView {
    void showBindResult(BindData info);
}
