/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), which no registry here
   serves and whose real compressor is native ffmpeg. This one does not re-encode: it copies the
   input video into a new folder under java.io.tmpdir and saves a JPEG cover captured with
   MediaMetadataRetriever at the configured second (or any frame if that one is missing).
   Bitrate, frame rate and scale are accepted but not applied. Blocking: call it off the main
   thread. */
package com.mabeijianxi.smallvideorecord2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean result = new OnlyCompressOverBean();
        String inputPath = config == null ? null : config.getVideoPath();
        if (inputPath == null || !new File(inputPath).isFile()) {
            return result;
        }
        File input = new File(inputPath);
        // Output goes under java.io.tmpdir here; the library writes into the folder set with
        // JianXiCamera.setVideoCachePath.
        File outDir = new File(System.getProperty("java.io.tmpdir"),
                "smallvideorecord2" + File.separator + System.currentTimeMillis());
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            return result;
        }
        String baseName = input.getName();
        int dot = baseName.lastIndexOf('.');
        if (dot > 0) {
            baseName = baseName.substring(0, dot);
        }
        File videoOut = new File(outDir, baseName + ".mp4");
        File picOut = new File(outDir, baseName + ".jpg");
        try {
            copy(input, videoOut);
            Bitmap cover = captureFrame(inputPath, config.getCaptureThumbnailsTime());
            if (cover == null) {
                throw new IOException("no frame could be read from " + inputPath);
            }
            try (OutputStream out = new FileOutputStream(picOut)) {
                if (!cover.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cover could not be written");
                }
            }
        } catch (IOException | RuntimeException e) {
            videoOut.delete();
            picOut.delete();
            outDir.delete();
            return result;
        }
        result.setVideoPath(videoOut.getAbsolutePath());
        result.setPicPath(picOut.getAbsolutePath());
        result.setSucceed(true);
        return result;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static Bitmap captureFrame(String path, int seconds) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(Math.max(0, seconds) * 1000000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                frame = retriever.getFrameAtTime();
            }
            return frame;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing more to free.
            }
        }
    }
}
