/* Stand-in for MultiTypeFilePicker (com.vincent.filepicker), which no registry here serves:
   a plain document picker for the suffixes in the "Suffix" String[] extra (any case, with or
   without a dot). Returns ArrayList<NormalFile> under "ResultPickFILE". */
package com.vincent.filepicker.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.Set;

public class NormalFilePickActivity extends BasePickActivity<NormalFile> {
    private Set<String> suffixes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String[] wanted = getIntent().getStringArrayExtra(Constant.SUFFIX);
        suffixes = wanted != null && wanted.length > 0 ? normaliseSuffixes(wanted)
                : normaliseSuffixes("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getPickTitle() {
        return "选择文件";
    }

    @Override
    protected String getResultKey() {
        return Constant.RESULT_PICK_FILE;
    }

    @Override
    protected Set<String> getSuffixes() {
        return suffixes;
    }

    @Override
    protected Uri getMediaStoreUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected boolean filterMediaStoreRows() {
        return true;
    }

    @Override
    protected String[] getExtraColumns() {
        return new String[] {MediaStore.MediaColumns.MIME_TYPE};
    }

    @Override
    protected void readExtraColumns(NormalFile file, Cursor cursor) {
        file.setMimeType(cursor.getString(cursor.getColumnCount() - 1));
    }

    @Override
    protected NormalFile newFile() {
        return new NormalFile();
    }
}
