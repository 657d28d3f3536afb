/*
 * Receives category data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CategoryData;

public interface CategoryView extends ErrorView {
    void showCategories(CategoryData info);
}
