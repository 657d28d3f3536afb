package app.crowd.callback;

import com.belledor.xyboke.bean.ScannerPayResultData;
import com.belledor.xyboke.bean.ScannerPayResultObjectData;

/**
 * Receives a scan payment result in two shapes, a plain data form and an object form, through
 * separate methods. Errors come through the inherited ErrorView.showError.
 */
public interface ScannerPayResultView extends ErrorView {
    void showScanResult(ScannerPayResultData data);
    void showScanResultObject(ScannerPayResultObjectData data);
}
