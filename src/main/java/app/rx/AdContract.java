package app.rx;

/**
 * The ad presenter's contract. It has no requests of its own, so it declares nothing.
 * Implemented by {@link app.presenter.AdPresenter}.
 */
public interface AdContract {

}
