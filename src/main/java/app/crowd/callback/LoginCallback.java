/*
 * Receives the verification code result and then the login status, both alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.VerificationCodeData;

public interface LoginCallback extends ErrorView {

	void onVerificationCode(VerificationCodeData data);

	void onLoginStatus(LoginStatusData data);
}
