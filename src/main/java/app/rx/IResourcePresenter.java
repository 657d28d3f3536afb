/*
 * Single-call contract whose only inputs are the user's uid and token.
 */
package app.rx;

/**
 * Loads the current user's resources.
 * Implemented by {@link app.presenter.ResourcePresenter}.
 */
public interface IResourcePresenter {
    void queryMyResources(String uid, String token);
}
