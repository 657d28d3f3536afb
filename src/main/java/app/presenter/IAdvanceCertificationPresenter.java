/*
 * Certification contract; both calls take the user id and token along with their own data.
 */
package app.presenter;

/**
 * Binds and unbinds the user's high-level (advanced) certification on a platform.
 * Implemented by {@link app.presenter.CertificationPresenter}.
 */
public interface IAdvanceCertificationPresenter {
    /**
     * platform selects the platform; shot is passed through as given.
     */
    void bindHighLevelCertification(String userId, String token, int platform, String shot);

    void unbindCertification(String userId, String token, String unbind);
}
