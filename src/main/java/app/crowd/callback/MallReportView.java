package app.crowd.callback;

import com.belledor.xyboke.bean.MallReportData;

/**
 * Receives mall report data, and errors as text through the inherited ErrorView.showError.
 */
public interface MallReportView extends ErrorView {
    void showMallReport(MallReportData info);
}
