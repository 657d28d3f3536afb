/*
 * Receives login status data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.LoginStatusData;

public interface LoginStatusView extends ErrorView {
    void showLoginStatus(LoginStatusData info);
}
