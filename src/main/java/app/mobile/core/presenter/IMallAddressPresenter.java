/*
 * Declares two void calls keyed by uid and token: bindAddress sends a whole Address, and
 * removeAddress sends only its id.
 */
package app.mobile.core.presenter;

import com.belledor.xyboke.bean.Address;

/**
 * Saves and removes a delivery address.
 * Implemented by {@link app.presenter.MallAddressPresenter}.
 */
public interface IMallAddressPresenter {
    void bindAddress(String uid, String token, Address address);

    void removeAddress(String uid, String token, String addressId);
}
