/*
 * Binds `AddHousePhotoActivity`'s annotated fields to views looked up in the given root view, and
 * routes clicks on the next and back views to its `onclicks`. `unbind()` reverses this once,
 * clearing the fields and listeners and throwing if it is called again.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class AddHousePhotoActivity_ViewBinding implements Unbinder {
  private AddHousePhotoActivity target;

  /**
   * Kept so that `unbind()` can detach the click listener; the field name is used as it stands.
   */
  private View view2131297307;

  private View view2131297119;

  @UiThread
  public AddHousePhotoActivity_ViewBinding(AddHousePhotoActivity target) {
    // With no root view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHousePhotoActivity_ViewBinding(final AddHousePhotoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails, with the quoted field and method text, when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.ll_add_house_photo_next, "field 'llNext' and method 'onclicks'");
    target.llNext = Utils.castView(view, R.id.ll_add_house_photo_next, "field 'llNext'", LinearLayout.class);
    view2131297307 = view;
    // A debouncing listener drops rapid repeat clicks before calling `onclicks`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_add_house_pics, "field 'rv'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_add_house_save_photo, "field 'tvNext'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.view_line_photo, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_add_house_photo_back, "method 'onclicks'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousePhotoActivity target = this.target;
    // Nulling `target` makes a second call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNext = null;
    target.rv = null;
    target.tvNext = null;
    target.line = null;

    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
