/*
 * Declares three void calls keyed by userid and token: getTaskPrice takes nothing more,
 * releaseTask sends a RequestTaskList, and getPayPageInformation takes a task id tid.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.RequestTask.RequestTaskList;

/**
 * Releasing a task: the task price, the release itself and the pay page of a released task.
 * Implemented by {@link app.presenter.TaskPresenter}.
 */
public interface IReleaseTaskPresenter {
    void getTaskPrice(String userid, String token);

    void releaseTask(String userid, String token, RequestTaskList requestTaskList);

    void getPayPageInformation(String userid, String token, String tid);
}
