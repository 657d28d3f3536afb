/* Stand-in for the Rong Cloud image loader (io.rong.imageloader), part of an IM service that
 * cannot be had here: where a displayed image came from. */
package io.rong.imageloader.core.assist;

/**
 * Only one constant, where the library also has NETWORK and MEMORY_CACHE.
 */
public enum LoadedFrom {
    DISC_CACHE
}
