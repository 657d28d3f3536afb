/*
 * Collection contract: the status query and the status update both take a Data object, while the
 * list load takes a RequestFilter. Every call also carries uid and token.
 */
package app.presenter;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Queries, lists and updates the user's collected products.
 * Implemented by {@link app.presenter.ProductCollectPresenter}.
 */
public interface IProductCollectPresenter {
    void queryCollectStatus(String uid, String token, Data data);

    void loadCollectedProducts(String uid, String token, RequestFilter requestFilter);

    void updateCollectStatus(String uid, String token, Data data);
}
