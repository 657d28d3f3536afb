package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

/**
 * Receives a BindData result through showPartBind, and errors through the inherited
 * ErrorView.showError.
 */
public interface PartBindView extends ErrorView {
    void showPartBind(BindData info);
}
