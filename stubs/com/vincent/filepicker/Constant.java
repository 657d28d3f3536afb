/* Stand-in for MultiTypeFilePicker (com.vincent.filepicker), which no registry here serves:
   the request codes and Intent extra keys shared by the pickers and their callers. */
package com.vincent.filepicker;

public class Constant {
    public static final int REQUEST_CODE_PICK_IMAGE = 256;
    public static final int REQUEST_CODE_PICK_VIDEO = 512;
    public static final int REQUEST_CODE_PICK_FILE = 1024;

    /** int extra: how many files the user may tick. */
    public static final String MAX_NUMBER = "MaxNumber";
    /** boolean extras the callers pass; this stand-in offers no camera and no folder list. */
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    /** String[] extra for NormalFilePickActivity: accepted file name suffixes. */
    public static final String SUFFIX = "Suffix";

    /** Result extras: ArrayList of ImageFile / VideoFile / NormalFile. */
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    public static final String RESULT_PICK_VIDEO = "ResultPickVideo";
    public static final String RESULT_PICK_FILE = "ResultPickFILE";
}
