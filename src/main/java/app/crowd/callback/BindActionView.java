/*
 * Receives two distinct BindData results, first and second, plus errors through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindActionView extends ErrorView {
    void showFirstBind(BindData bindData);
    void showSecondBind(BindData bindData);
}
