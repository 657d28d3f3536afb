/*
 * Declares one void call keyed only by type and parent id, with no uid or token.
 */
package app.client.core.mvp;

/**
 * Loads the store categories of one type below a parent category.
 * Implemented by {@link app.presenter.StoreCategoryRequest}.
 */
public interface IStoreCategoryPresenter {
    void fetchStoreCategoryList(String type, String parentId);
}
