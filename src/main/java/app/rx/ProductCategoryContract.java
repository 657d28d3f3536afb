/*
 * Single-call contract that takes no uid or token. start and limit page the list, the filter
 * narrows it, and the SortBean list orders it.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;

import java.util.List;

/**
 * Loads a filtered, sorted product list one page at a time.
 * Implemented by {@link app.presenter.ProductCategoryPresenter}.
 */
public interface ProductCategoryContract {
    void loadProductCategories(int start, int limit, RequestFilter requestFilter, List<SortBean> sortBeans);
}
