/*
 * Contract with two loads, both keyed by the user id and token.
 */
package app.presenter;

/**
 * Loads the barrage lines and the paged boke circle list, filtered by trade and region. A
 * different contract from {@code app.client.core.mvp.IBokeCirclePresenter}.
 * Implemented by {@link app.presenter.BokeCirclePresenter}.
 */
public interface IBokeCirclesPresenter {
    void loadBarrages(String userId, String token);

    /**
     * The region filters are boxed Integers, so each can be null. start and limit page the list.
     */
    void loadBokeCircles(String userId, String token, Integer trade, Integer privince, Integer city, Integer district, String key, int start, int limit);
}
