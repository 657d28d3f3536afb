package app.crowd.callback;

/**
 * Declares nothing of its own; implementers receive only the showError callback from ErrorView.
 */
public interface SilentView extends ErrorView {
}
