/*
 * Declares five void calls, and only the two seckill calls take userId and token, so the home,
 * main and product loads run without them.
 */
package app.crowd.core.presenter;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;

import java.util.List;

/**
 * The mall home page: its sections, products and seckill lists.
 * Implemented by {@link app.presenter.MallHomePresenter}.
 */
public interface IMallHomePresenter {
    void loadMallHome();

    void loadHomeMain(int viewType, RequestFilter filter, String id);

    /**
     * start is the paging position, and the filter and sort list go along with the view type.
     */
    void loadProducts(int start, int viewType, RequestFilter filter, List<SortBean> sort);

    void loadSeckill1(String userId, String token, Data data);

    void loadSeckill(String userId, String token, Data data);
}
