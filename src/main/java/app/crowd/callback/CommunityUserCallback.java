/*
 * Receives a community list and a user's info, each delivered separately, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.TygUserInfoBean;

public interface CommunityUserCallback extends ErrorView {

    void onCommunityList(CommunityListBean body);

    void onUserInfo(TygUserInfoBean body);
}
