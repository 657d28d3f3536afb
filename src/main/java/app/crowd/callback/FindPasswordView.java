package app.crowd.callback;

import com.belledor.xyboke.bean.FindPassWordData;

/**
 * Password reset callback; failures come through ErrorView.showError as text.
 */
public interface FindPasswordView extends ErrorView {
    void showFindPassword(FindPassWordData info);
}
