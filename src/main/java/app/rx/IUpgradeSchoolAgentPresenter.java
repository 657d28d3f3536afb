/*
 * Single-call contract; it takes the same Personal bean type that IPersonalCertificatePresenter's
 * update sends.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.Personal;

/**
 * Upgrades the user to school agent.
 * Implemented by {@link app.presenter.UpgradeSchoolAgentPresenter}.
 */
public interface IUpgradeSchoolAgentPresenter {
    void bindSchoolAgent(String uid, String token, Personal bb);
}
