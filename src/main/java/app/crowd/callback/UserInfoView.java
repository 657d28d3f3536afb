/*
 * Receives the resource data from an upload and the result of updating user information through
 * separate methods. Errors come through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;

public interface UserInfoView extends ErrorView {
    void showUploadResource(UploadResourceData info);
    void showUpdateUserInfo(UpdateUserInformationData info);
}
