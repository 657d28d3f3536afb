/*
 * Base error callback: receives a failure as a single String, and most callback interfaces here
 * extend it.
 */
package app.crowd.callback;

public interface ErrorView {
    void showError(String error);
}
