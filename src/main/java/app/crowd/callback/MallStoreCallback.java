/*
 * Receives mall store data, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallStoreData;

public interface MallStoreCallback extends ErrorView {

    void onMallStore(MallStoreData data);
}
