/*
 * Describes one local video: display name, path, size and a selection flag. The name and size can
 * only be written, while the path and the flag can also be read back.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * A local video file found by SearchLocalVideoActivity. Serializable because it is returned in a
 * Bundle. fileSize is in the unit FileUtils.getFileSize(path, 3) gives.
 */
public class VideoInfo implements Serializable {

    /**
     * Fixed explicitly, so adding or removing fields does not by itself make a serialized instance
     * fail the version check when it is read back.
     */
    private static final long serialVersionUID = 1L;

    private String displayName;
    private String filePath;
    private double fileSize;
    private boolean isSelect;

    public VideoInfo() {
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
