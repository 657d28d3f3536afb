package app.rx;

/**
 * Marker for presenters: {@link app.presenter.BasePresenter} implements it, so every presenter
 * does. It declares nothing; addSubscription stays BasePresenter's own method.
 */
public interface PresenterMarker {

}
