/*
 * Single-call contract; a GroupSchool bean and an int type are passed along with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.GroupSchool;

/**
 * Upgrades the user to group leader.
 * Implemented by {@link app.presenter.UpgradeGroupPresenter}.
 */
public interface IUpgradeGroupPresenter {
    void upgradeGroup(String uid, String token, GroupSchool bb, int type);
}
