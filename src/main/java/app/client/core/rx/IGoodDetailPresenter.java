/*
 * Declares two void calls that each take a product id and no uid or token.
 */
package app.client.core.rx;

/**
 * Loads a product's detail.
 * Implemented by {@link app.presenter.GoodDetailPresenter}.
 */
public interface IGoodDetailPresenter {
    void loadProductDetail(String productID);

    void fetchProductDetail(String id);
}
