/*
 * Resource contract of three fetches with identical parameters. They page by boxed currentPage and
 * pageSize, so either page value may be null.
 */
package app.rx;

/**
 * Loads the resource member list, detail and summary.
 * Implemented by {@link app.presenter.MyResourcePresenter}.
 */
public interface IMyResourcePresenter {
    void fetchMemberList(String uid, String token, Integer currentPage, Integer pageSize);

    void fetchMemberDetail(String uid, String token, Integer currentPage, Integer pageSize);

    void fetchMemberSummary(String uid, String token, Integer currentPage, Integer pageSize);
}
