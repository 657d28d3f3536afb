/*
 * Declares one void paged call: start and limit choose the page, and uid and token identify the
 * caller.
 */
package app.client.core.mvp;

/**
 * Pages through the user's grade classes. A different contract from {@link app.presenter.IGradeClassPresenter}.
 * Implemented by {@link app.presenter.GradeClassRequest}.
 */
public interface IGradeClassPresenter {
    void fetchGradeClassList(String uid, String token, int start, int limit);
}
