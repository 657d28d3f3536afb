/*
 * Single-call contract; the status to report travels in a Data object with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Reports an authorization status.
 * Implemented by {@link app.presenter.ReportAuthStatusPresenter}.
 */
public interface IReportAuthStatusPresenter {
    void reportAuthStatus(String uid, String token, Data data);
}
