// Part of the stand-in for the unserved android-pdf-viewer fork with URL loading
// (com.github.barteksc.pdfviewer): told why a document could not be downloaded or opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
