/*
 * Two unrelated calls. checkVersion needs no user data, while bindRegion takes uid, token and
 * three boxed region codes.
 */
package app.presenter;

/**
 * Checks for a newer app version and binds the user's region.
 * Implemented by {@link app.presenter.VersionPresenter}.
 */
public interface IVersionPresenter {
    void checkVersion();

    void bindRegion(String uid, String token, Integer province, Integer city, Integer district);
}
