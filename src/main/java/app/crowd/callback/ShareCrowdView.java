package app.crowd.callback;

import com.belledor.xyboke.bean.ShareCrowdData;

/**
 * Receives share crowd data, and errors as text through the inherited ErrorView.showError.
 */
public interface ShareCrowdView extends ErrorView {
    void showShareCrowd(ShareCrowdData data);
}
