/*
 * Single-call contract; tid names the task whose share groups are loaded.
 */
package app.presenter;

/**
 * Loads the share groups of a task.
 * Implemented by {@link app.presenter.ShareGroupPresenter}.
 */
public interface IShareGroupPresenter {
    void loadShareGroups(String userId, String token, String tid);
}
