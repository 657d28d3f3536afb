/*
 * Shopping car callback: receives the car contents and BindData results for removing, checking and
 * updating items. It has a separate method for an empty car, plus whatever RefreshCallback adds.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MallCarData;

public interface CarView extends RefreshCallback {
    void showCar(MallCarData data);
    void showCarRemove(BindData info);
    void showCarCheck(BindData info);
    void showCarUpdate(BindData info);
    void showEmpty();
}
