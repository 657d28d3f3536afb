/* Stand-in for the Rong Cloud image loader (io.rong.imageloader), part of an IM service that
 * cannot be had here: the size an image is decoded for. */
package io.rong.imageloader.core.assist;

public class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
