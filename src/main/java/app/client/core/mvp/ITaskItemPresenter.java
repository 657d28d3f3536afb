/*
 * Declares one void call in which tid selects the task and uid and token identify the caller.
 */
package app.client.core.mvp;

/**
 * Loads one task by its id.
 * Implemented by {@link app.presenter.TaskItemRequest}.
 */
public interface ITaskItemPresenter {
    void fetchTaskItem(String uid, String token, String tid);
}
