/*
 * Receives upload resource data paired with a caller-supplied tag, and a BindData result for the
 * upload bind. Errors come through ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UploadResourceData;

public interface UploadView extends ErrorView {
    void showUpload(UploadResourceData info, String tag);
    void showUploadBind(BindData info);
}
