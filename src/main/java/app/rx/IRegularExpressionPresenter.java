/*
 * Single-call contract with no parameters, so it needs no user id or token.
 */
package app.rx;

/**
 * Loads the regular-expression set from the server.
 * Implemented by {@link app.presenter.RegularExpressionPresenter}.
 */
public interface IRegularExpressionPresenter {
    void queryRegularExpression();
}
