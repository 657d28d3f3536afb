/*
 * Its single call takes no user id, token or paging arguments.
 */
package client.core.app.mvp;

/**
 * Loads the mall report list.
 * Implemented by {@link app.presenter.MallReportLoader}.
 */
public interface IMallReportLoader {
    void loadMallReport();
}
