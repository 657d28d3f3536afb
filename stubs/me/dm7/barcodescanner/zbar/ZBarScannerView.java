/* Stand-in for barcodescanner-zbar (me.dm7.barcodescanner.zbar), whose real artifact needs
   native zbar libraries and a camera: a plain dark view with the same start/stop/handler calls.
   There is no camera here, so it shows no preview and never reports a result by itself. */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ZBarScannerView extends FrameLayout {

    /** Receives each decoded code. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final TextView statusText;
    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        updateStatus();
    }

    /** Never called here (see above), so the handler is not kept. */
    public void setResultHandler(ResultHandler resultHandler) {
    }

    /**
     * Opens no camera and starts no preview, unlike the library; this stub only changes the status
     * text.
     */
    public void startCamera() {
        cameraStarted = true;
        updateStatus();
    }

    public void stopCamera() {
        cameraStarted = false;
        updateStatus();
    }

    private void updateStatus() {
        statusText.setText(cameraStarted ? "相机不可用，无法预览" : "");
    }
}
