/*
 * Receives high bind data and a separate BindData result for binding again, with errors going
 * through ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.HighBindData;

public interface HighBindView extends ErrorView {
    void showHighBind(HighBindData info);
    void showBindAgain(BindData info);
}
