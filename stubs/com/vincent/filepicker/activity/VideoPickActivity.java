/* Stand-in for MultiTypeFilePicker (com.vincent.filepicker), which no registry here serves:
   a plain video picker. Returns ArrayList<VideoFile> under "ResultPickVideo". */
package com.vincent.filepicker.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.util.Locale;
import java.util.Set;

public class VideoPickActivity extends BasePickActivity<VideoFile> {
    private static final Set<String> SUFFIXES =
            normaliseSuffixes("mp4", "3gp", "mkv", "webm", "mov", "avi", "m4v", "ts");

    @Override
    protected String getPickTitle() {
        return "选择视频";
    }

    @Override
    protected String getResultKey() {
        return Constant.RESULT_PICK_VIDEO;
    }

    @Override
    protected Set<String> getSuffixes() {
        return SUFFIXES;
    }

    @Override
    protected Uri getMediaStoreUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected boolean filterMediaStoreRows() {
        return false;
    }

    @Override
    protected String[] getExtraColumns() {
        return new String[] {MediaStore.Video.VideoColumns.DURATION};
    }

    @Override
    protected void readExtraColumns(VideoFile file, Cursor cursor) {
        file.setDuration(cursor.getLong(cursor.getColumnCount() - 1));
    }

    @Override
    protected VideoFile newFile() {
        return new VideoFile();
    }

    @Override
    protected String describe(VideoFile file) {
        long seconds = file.getDuration() / 1000L;
        String time = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
        return time + "  " + super.describe(file);
    }
}
