/*
 * Adds a parameterless onRefresh2 signal on top of ErrorView.
 */
package app.crowd.callback;

public interface RefreshCallback extends ErrorView {

    void onRefresh2();
}
