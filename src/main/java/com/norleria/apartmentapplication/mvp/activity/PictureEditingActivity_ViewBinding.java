/*
 * Attaches debouncing click listeners to four views of PictureEditingActivity. Each listener
 * forwards the clicked view to the activity's onclick, which tells them apart by id. The views are
 * found by id, and the lookup fails if one is missing. They are held so unbind can remove the
 * listeners; after that, target is null and a further unbind throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

/**
 * Routes the clicks of the back, save, nickname and avatar views to onclick(). The activity has no
 * bound fields; it finds its views itself.
 */
public class PictureEditingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it and clears it.
   */
  private PictureEditingActivity target;

  private View leftView;
  private View saveView;
  private View nickNameView;
  private View headView;

  @UiThread
  public PictureEditingActivity_ViewBinding(PictureEditingActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureEditingActivity_ViewBinding(final PictureEditingActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is bound here, not a field, so the view is kept in leftView purely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onclick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_save, "method 'onclick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_nike_name, "method 'onclick'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onclick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views stop holding the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
