/*
 * Receives the calculated freight data, and errors as text through the inherited
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CalculateFreightData;

public interface FreightView extends ErrorView {
    void showFreight(CalculateFreightData data);
}
