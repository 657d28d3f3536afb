/*
 * Declares one void call: userId and token identify the caller, and uid names the user whose lower
 * level is loaded.
 */
package app.crowd.core.presenter;

/**
 * Loads the lower-level resource media of the user uid.
 * Implemented by {@link app.presenter.LowerLevelPresenter}.
 */
public interface ILowerLevelPresenter {
    void loadLowerLevel(String userId, String token, String uid);
}
