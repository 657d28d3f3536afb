/* Stand-in for the Rong Cloud image loader (io.rong.imageloader), part of an IM service that
 * cannot be had here: handed to onLoadingFailed when an image could not be loaded. The app does
 * not ask why, so the reason given to the constructor is not kept. */
package io.rong.imageloader.core.assist;

public class FailReason {

    /**
     * Fewer fail types than the library, which also has NETWORK_DENIED and UNKNOWN.
     */
    public enum FailType {
        IO_ERROR,
        DECODING_ERROR,
        OUT_OF_MEMORY
    }

    public FailReason(FailType type, Throwable cause) {
    }
}
