/*
 * Receives the mall store list, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MallStoreListData;

public interface StoreListView extends ErrorView {
    void showStoreList(MallStoreListData info);
}
