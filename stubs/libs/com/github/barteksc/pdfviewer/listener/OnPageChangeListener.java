// Part of the stand-in for the unserved android-pdf-viewer fork with URL loading
// (com.github.barteksc.pdfviewer): told the page now in view and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
