package app.rx.callback;

/**
 * The view an {@link app.presenter.AdPresenter} reports to. No screen implements it and the
 * presenter calls nothing on it, so it declares nothing.
 */
public interface AdCallback {

}
