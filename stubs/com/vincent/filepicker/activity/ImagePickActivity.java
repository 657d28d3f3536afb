/* Stand-in for MultiTypeFilePicker (com.vincent.filepicker), which no registry here serves:
   a plain image picker. Returns ArrayList<ImageFile> under "ResultPickImage". */
package com.vincent.filepicker.activity;

import android.net.Uri;
import android.provider.MediaStore;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.Set;

public class ImagePickActivity extends BasePickActivity<ImageFile> {
    private static final Set<String> SUFFIXES =
            normaliseSuffixes("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");

    @Override
    protected String getPickTitle() {
        return "选择图片";
    }

    @Override
    protected String getResultKey() {
        return Constant.RESULT_PICK_IMAGE;
    }

    @Override
    protected Set<String> getSuffixes() {
        return SUFFIXES;
    }

    @Override
    protected Uri getMediaStoreUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected boolean filterMediaStoreRows() {
        return false;
    }

    @Override
    protected ImageFile newFile() {
        return new ImageFile();
    }
}
