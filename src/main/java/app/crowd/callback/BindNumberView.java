/*
 * Receives a BindData result through showBindNumber, and errors as text through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindNumberView extends ErrorView {
    void showBindNumber(BindData data);
}
