/*
 * Single-call contract that takes no user id or token, only the site and product ids.
 */
package app.presenter;

/**
 * Loads the product category list of a site.
 * Implemented by {@link app.presenter.CategoryPresenter}.
 */
public interface ICategoryPresenter {
    void getProductCategoryList(String siteId, String productId);
}
