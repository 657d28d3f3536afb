/*
 * Receives user store information together with a username passed as a separate argument.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.UserStoreInformationData;

public interface UserStoreInfoCallback extends ErrorView {

    void onUserStoreInfo(UserStoreInformationData data, String username);
}
