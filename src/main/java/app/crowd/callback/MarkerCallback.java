/*
 * Declares no methods of its own; it carries only the ErrorView contract.
 */
package app.crowd.callback;

public interface MarkerCallback extends ErrorView {
}
