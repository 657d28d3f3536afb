package app.crowd.callback;

import com.belledor.xyboke.bean.BaseData;

/**
 * Receives a notify result as plain BaseData, and errors through the inherited
 * ErrorView.showError.
 */
public interface NotifyView extends ErrorView {
    void showNotify(BaseData info);
}
