package app.crowd.callback;

import com.belledor.xyboke.bean.SearchHotKey;
import com.belledor.xyboke.bean.SearchKey;
import com.belledor.xyboke.bean.SearchRecord;
import com.belledor.xyboke.bean.SearchResultData;

/**
 * Search screen callback: receives search keys, the search record, hot keys and search results,
 * each through its own method. It has a separate method for an empty result, plus whatever
 * RefreshCallback adds.
 */
public interface SearchView extends RefreshCallback {
    void showSearchKey(SearchKey data);
    void showSearchRecord(SearchRecord data);
    void showHotKeys(SearchHotKey data);
    void showSearchResult(SearchResultData data);
    void showEmptyResult();
}
