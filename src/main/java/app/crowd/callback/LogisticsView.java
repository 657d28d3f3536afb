/*
 * Receives logistics information, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.LogisticsInformationData;

public interface LogisticsView extends ErrorView {
    void showLogistics(LogisticsInformationData info);
}
