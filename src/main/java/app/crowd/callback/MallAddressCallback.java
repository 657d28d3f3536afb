/*
 * Receives mall address data, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallAddressData;

public interface MallAddressCallback extends ErrorView {

    void onMallAddress(MallAddressData data);
}
