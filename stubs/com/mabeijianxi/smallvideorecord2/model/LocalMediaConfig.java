/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), which no registry here
   serves: the settings of one local video compression, made with LocalMediaConfig.Buidler
   (the library's own spelling). Only the video path and the cover second are kept: the stand-in
   compressor copies the video, so the bitrate, frame rate and scale are accepted and dropped. */
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {
    private final String videoPath;
    private final int captureThumbnailsTime;

    private LocalMediaConfig(Buidler builder) {
        videoPath = builder.videoPath;
        captureThumbnailsTime = builder.captureThumbnailsTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Second of the video at which the cover picture is taken. */
    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime = 1;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        public Buidler doH264Compress(BaseMediaBitrateConfig compressConfig) {
            return this;
        }

        public Buidler setFramerate(int frameRate) {
            return this;
        }

        public Buidler setScale(float scale) {
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
