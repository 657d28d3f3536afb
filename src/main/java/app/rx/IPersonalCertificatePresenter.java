/*
 * Certificate contract; the fetch needs only uid and token, and the update sends a Personal bean.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.Personal;

/**
 * Loads and updates the user's personal certificate.
 * Implemented by {@link app.presenter.PersonalCertificatePresenter}.
 */
public interface IPersonalCertificatePresenter {
    void fetchPersonalCertificate(String uid, String token);

    void updatePersonalCertificate(String uid, String token, Personal personal);
}
