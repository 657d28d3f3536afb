/*
 * Receives upgrade group data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.UpgradeGroupData;

public interface UpgradeView extends ErrorView {
    void showUpgradeGroup(UpgradeGroupData data);
}
