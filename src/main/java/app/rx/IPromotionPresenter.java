/*
 * Promotion contract. The submit sends a UserTask, and the check list for the task named by tid is
 * paged by start and limit.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.UserTask;

/**
 * Submits a user task and loads the promotion check list. A different contract from
 * {@code app.crowd.core.presenter.IPromotionPresenter}.
 * Implemented by {@link app.presenter.PromotionPresenter}.
 */
public interface IPromotionPresenter {
    void submitUserTask(String uid, String token, UserTask userTask);

    void queryPromotionCheck(String uid, String token, String tid, int start, int limit);
}
