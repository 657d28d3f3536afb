package app.rx;

/**
 * Loads the resource member list, detail and summary.
 * Implemented by {@link app.presenter.MyResourcePresenter}.
 */
public interface IMyResourcePresenter {
    void fetchMemberList(String bindNumber, String memberCode, Integer currentPage, Integer pageSize);

    void fetchMemberDetail(String bindNumber, String memberCode, Integer currentPage, Integer pageSize);

    void fetchMemberSummary(String bindNumber, String memberCode, Integer currentPage, Integer pageSize);
}
