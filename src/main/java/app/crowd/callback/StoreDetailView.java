/*
 * Receives store detail data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.StoreDetailData;

public interface StoreDetailView extends ErrorView {
    void showStoreDetail(StoreDetailData data);
}
