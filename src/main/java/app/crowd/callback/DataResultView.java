/*
 * Receives a plain BaseData result through showResult, and errors through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BaseData;

public interface DataResultView extends ErrorView {
    void showResult(BaseData data);
}
