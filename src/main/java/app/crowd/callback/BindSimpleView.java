/*
 * Receives a BindData result through showBindSimple, and errors as text through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindSimpleView extends ErrorView {
    void showBindSimple(BindData info);
}
