/*
 * Cart contract: one paged load narrowed by a RequestFilter, and three item operations. Each
 * operation takes a Data object along with the user's uid and token.
 */
package app.presenter;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the mall cart and adds, removes and updates its items.
 * Implemented by {@link app.presenter.MallCarPresenter}.
 */
public interface IMallCarPresenter {
    void loadMallCar(String uid, String token, int start, int limit, RequestFilter requestFilter);

    void addCarItem(String uid, String token, Data data);

    void removeCarItem(String uid, String token, Data data);

    void updateCarItem(String uid, String token, Data data);
}
