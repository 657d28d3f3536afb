/*
 * Single-call contract; curPage and pageSize page the stores, and the list of SortBean allows
 * several sort keys in one call.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;

import java.util.List;

/**
 * Loads stores one page at a time, filtered and sorted.
 * Implemented by {@link app.presenter.StoreListPresenter}.
 */
public interface IStoreListPresenter {
    void fetchStoreList(String uid, String token, int curPage, int pageSize, RequestFilter filter, List<SortBean> sortBeanList);
}
