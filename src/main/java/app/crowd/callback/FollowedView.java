/*
 * Receives the followed list, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MyFollowedListBean;

public interface FollowedView extends ErrorView {
    void showFollowed(MyFollowedListBean data);
}
