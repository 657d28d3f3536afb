/* Stand-in for MultiTypeFilePicker (com.vincent.filepicker), which no registry here serves:
   the Intent extra keys shared by the pickers and their callers. */
package com.vincent.filepicker;

public class Constant {
    /** int extra: how many files the user may tick. */
    public static final String MAX_NUMBER = "MaxNumber";
    /** String[] extra for NormalFilePickActivity: accepted file name suffixes. */
    public static final String SUFFIX = "Suffix";

    /** Result extras: ArrayList of ImageFile / VideoFile / NormalFile. */
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    public static final String RESULT_PICK_VIDEO = "ResultPickVideo";
    public static final String RESULT_PICK_FILE = "ResultPickFILE";
}
