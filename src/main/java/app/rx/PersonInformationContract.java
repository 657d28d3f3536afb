/*
 * Person contract; loadUserInformation takes a userId for the user to show, beside the caller's
 * uid and token.
 */
package app.rx;

/**
 * Loads the person page and a user's information.
 * Implemented by {@link app.presenter.PersonInformationPresenter}.
 */
public interface PersonInformationContract {
    void loadPersonPage(String uid, String token);

    void loadUserInformation(String uid, String token, String userId);
}
