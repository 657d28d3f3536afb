/*
 * updateUserInfo takes the whole UserInfo object plus a token. uploadResource sends one File
 * tagged with a type string.
 */
package client.core.app.rx;

import com.belledor.xyboke.bean.requestBean.UserInfo;

import java.io.File;

/**
 * Edits the user's profile and uploads resource files.
 * Implemented by {@link app.presenter.UserInfoPresenter}.
 */
public interface IUserInfoPresenter {
    void updateUserInfo(UserInfo userInfo, String token);

    void uploadResource(String uid, String token, String type, File file);
}
