package app.client.core.rx;

import com.belledor.xyboke.bean.RequestTask.RequestTaskList;

/**
 * Releasing a task: the task price, the release itself and the pay page of a released task.
 * Implemented by {@link app.presenter.TaskPresenter}.
 */
public interface IReleaseTaskPresenter {
    void getTaskPrice(String token, String userid);

    void releaseTask(String token, String userid, RequestTaskList requestTaskList);

    void getPayPageInformation(String token, String userid, String tid);
}
