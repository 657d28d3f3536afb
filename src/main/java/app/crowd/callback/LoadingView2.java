/*
 * Error and loading callback that declares its own showError rather than extending ErrorView, and
 * adds hideLoading.
 */
package app.crowd.callback;

public interface LoadingView2 {
    void showError(String error);
    void hideLoading();
}
