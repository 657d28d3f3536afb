/*
 * Single-call contract; the search criteria travel in a RequestTaskList, and start and limit
 * choose the page.
 */
package app.presenter;

import com.belledor.xyboke.bean.RequestTask.RequestTaskList;

/**
 * Searches task groups one page at a time.
 * Implemented by {@link app.presenter.TaskGroupPresenter}.
 */
public interface ISearchTaskGroupPresenter {
    void loadTaskGroups(String userId, String token, RequestTaskList task, int start, int limit);
}
