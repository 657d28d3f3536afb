package app.client.core.mvp;

import com.belledor.xyboke.bean.requestBean.AliAccountRequestBean;

/**
 * Binds an Alipay account to the user.
 * Implemented by {@link app.presenter.AliBindRequest}.
 */
public interface IAliBindPresenter {
    void bindAliAccount(String token, String uid, AliAccountRequestBean uali);
}
