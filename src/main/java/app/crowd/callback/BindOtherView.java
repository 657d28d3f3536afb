/*
 * Receives a BindData result through showBindOther, and errors as text through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindOtherView extends ErrorView {
    void showBindOther(BindData data);
}
