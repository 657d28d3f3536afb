/*
 * Receives the result of uploading a resource, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.UploadResourceData;

public interface UploadResourceCallback extends ErrorView {

    void onUploadResource(UploadResourceData data);
}
