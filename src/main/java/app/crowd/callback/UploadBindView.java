/*
 * Receives an uploaded file's resource data together with its path, then a BindData result for
 * binding the upload. Errors come through ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UploadResourceData;

public interface UploadBindView extends ErrorView {
    void showUploadFile(UploadResourceData info, String path);
    void showUploadBindResult(BindData info);
}
