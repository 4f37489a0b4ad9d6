// Stand-in for the unserved Luban image compression library (top.zibin:Luban): the callbacks of
// one compression, delivered on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Compression is about to start. */
    void onStart();

    /** The compressed file (or the source itself when it is already small enough). */
    void onSuccess(File file);

    /** The source could not be read, decoded or written. */
    void onError(Throwable e);
}
