/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * a message as handed to the providers that draw it. Nothing here draws messages through the
 * providers, so none is ever made. */
package io.rong.imkit.model;

public class UIMessage {
    private UIMessage() {
    }
}
