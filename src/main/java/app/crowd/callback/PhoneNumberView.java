package app.crowd.callback;

import com.belledor.xyboke.bean.PhoneNumberData;

/**
 * Receives phone number data, and errors as text through the inherited ErrorView.showError.
 */
public interface PhoneNumberView extends ErrorView {
    void showPhoneNumber(PhoneNumberData info);
}
