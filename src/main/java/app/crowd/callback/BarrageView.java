/*
 * Receives both barrage data and circle data through separate methods, with errors going through
 * ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BarragesData;
import com.belledor.xyboke.bean.BokeCirlceData;

public interface BarrageView extends ErrorView {
    void showBarrages(BarragesData info);
    void showCircles(BokeCirlceData info);
}
