/*
 * Connects PDFActivity to its layout. The title TextView and the PDFView go into the activity's
 * fields, and the back button's clicks go through a debouncing listener to onViewClicked, which
 * finishes the screen. unbind nulls both fields and removes the listener.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  /**
   * Stored so unbind can remove the back button's listener.
   */
  private View view2131296352;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    target.actPdfTitle = Utils.findRequiredViewAsType(source, R.id.act_pdf_title, "field 'actPdfTitle'", TextView.class);
    target.actPdf = Utils.findRequiredViewAsType(source, R.id.act_pdf, "field 'actPdf'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.act_pdf_back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFActivity target = this.target;
    // A repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actPdfTitle = null;
    target.actPdf = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
