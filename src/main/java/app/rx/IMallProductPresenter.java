/*
 * Single-call contract; start and limit page the store's goods, and the RequestFilter narrows
 * them.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads a store's goods one page at a time.
 * Implemented by {@link app.presenter.MallProductPresenter}.
 */
public interface IMallProductPresenter {
    void queryStoreGoods(String uid, String token, int start, int limit, RequestFilter filter);
}
