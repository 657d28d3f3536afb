/*
 * Receives the user's followed list and the matching community list as two separate results.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.MyFollowedListBean;

public interface FollowedCallback extends ErrorView {

    void onMyFollowedList(MyFollowedListBean body);

    void onFollowedCommunityList(CommunityListBean body);
}
