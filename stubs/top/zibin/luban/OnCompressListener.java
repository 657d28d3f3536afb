/* Stand-in for Luban (top.zibin.luban), an image compressor that no registry here serves:
   compression callbacks, all delivered on the main thread. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called once, before any file is handled. */
    void onStart();

    /** Called once per input path with the compressed (or untouched) file. */
    void onSuccess(File file);

    /** Called when a path could not be handled. */
    void onError(Throwable e);
}
