package app.rx;

/**
 * The message-count presenter's contract. It has no requests of its own, so it declares nothing.
 * Implemented by {@link app.presenter.MessageAmountPresenter}.
 */
public interface IMessageAmountPresenter {

}
