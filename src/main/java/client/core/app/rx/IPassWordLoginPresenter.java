/*
 * Credentials go in as plain phone and password strings; nothing is returned.
 */
package client.core.app.rx;

/**
 * Login with phone number and password.
 * Implemented by {@link app.presenter.PassWordLoginPresenter}.
 */
public interface IPassWordLoginPresenter {
    void loginWithPassword(String phone, String pwd);
}
