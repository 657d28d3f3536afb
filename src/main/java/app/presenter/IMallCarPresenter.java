package app.presenter;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the mall cart and adds, removes and updates its items.
 * Implemented by {@link app.presenter.MallCarPresenter}.
 */
public interface IMallCarPresenter {
    void loadMallCar(String siteId, String applyUserId, int start, int limit, RequestFilter requestFilter);

    void addCarItem(String siteId, String applyUserId, Data data);

    void removeCarItem(String siteId, String applyUserId, Data data);

    void updateCarItem(String siteId, String applyUserId, Data data);
}
