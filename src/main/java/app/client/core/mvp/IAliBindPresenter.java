/*
 * Declares one void call that sends the Alipay account bean with the user's uid and token.
 */
package app.client.core.mvp;

import com.belledor.xyboke.bean.requestBean.AliAccountRequestBean;

/**
 * Binds an Alipay account to the user.
 * Implemented by {@link app.presenter.AliBindRequest}.
 */
public interface IAliBindPresenter {
    void bindAliAccount(String uid, String token, AliAccountRequestBean uali);
}
