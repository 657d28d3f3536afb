/*
 * Declares one void paged call: userId and token identify the user, and start and limit choose the
 * page.
 */
package app.crowd.core.presenter;

/**
 * Pages through the user's collected goods.
 * Implemented by {@link app.presenter.CollectGoodsPresenter}.
 */
public interface ICollectGoodsPresenter {
    void loadCollectedGoods(String userId, String token, int start, int limit);
}
