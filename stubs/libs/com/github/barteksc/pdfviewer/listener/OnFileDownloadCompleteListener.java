// Part of the stand-in for the unserved android-pdf-viewer fork with URL loading
// (com.github.barteksc.pdfviewer): told the local file a document was downloaded to.
package com.github.barteksc.pdfviewer.listener;

import java.io.File;

public interface OnFileDownloadCompleteListener {
    void onDownloadComplete(File file);
}
