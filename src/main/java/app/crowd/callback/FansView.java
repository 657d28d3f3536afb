/*
 * Receives the fans list, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MyFansListBean;

public interface FansView extends ErrorView {
    void showFans(MyFansListBean data);
}
