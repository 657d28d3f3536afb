/*
 * Search contract of four loads, all narrowed by a RequestFilter and sent with the user id and
 * token.
 */
package app.presenter;

import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;

/**
 * Loads hot keys, search keys, search records and search results.
 * Implemented by {@link app.presenter.SearchPresenter}.
 */
public interface ISearchPresenter {
    /**
     * Hot keys are paged by start and limit; the record and key loads take no paging.
     */
    void loadHotKeys(String userId, String token, int start, int limit, RequestFilter filter);

    /**
     * Only the result load takes a SortBean to order its page.
     */
    void loadSearchResults(String userId, String token, int start, int limit, RequestFilter filter, SortBean sortBean);

    void loadSearchRecords(String userId, String token, RequestFilter filter);

    void loadSearchKeys(String userId, String token, RequestFilter filter);
}
