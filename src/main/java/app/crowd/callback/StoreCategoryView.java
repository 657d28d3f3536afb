/*
 * Receives store category data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.StoreCategoryData;

public interface StoreCategoryView extends ErrorView {
    void showStoreCategories(StoreCategoryData data);
}
