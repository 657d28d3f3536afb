/*
 * Declares one void call keyed by uid and token, with no paging parameters.
 */
package app.mobile.core.presenter;

/**
 * Loads the user's task schedule.
 * Implemented by {@link app.presenter.TaskSchedulePresenter}.
 */
public interface ITaskSchedulePresenter {
    void loadTaskSchedule(String uid, String token);
}
