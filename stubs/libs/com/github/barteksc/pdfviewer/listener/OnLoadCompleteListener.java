// Part of the stand-in for the unserved android-pdf-viewer fork with URL loading
// (com.github.barteksc.pdfviewer): told the page count once a document is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
