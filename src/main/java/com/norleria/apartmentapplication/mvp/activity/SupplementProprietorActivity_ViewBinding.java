/*
 * Binds SupplementProprietorActivity's two EditText fields and sends clicks on the back and commit
 * views to onViewClicked, which branches on the view id. The activity has no fields for those two
 * clickable views. They are kept here only so unbind can remove their listeners. With only the
 * activity given, the search root is the window's decor view.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class SupplementProprietorActivity_ViewBinding implements Unbinder {
  private SupplementProprietorActivity target;

  private View view2131296488;

  private View view2131296485;

  @UiThread
  public SupplementProprietorActivity_ViewBinding(SupplementProprietorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplementProprietorActivity_ViewBinding(final SupplementProprietorActivity target,
      View source) {
    this.target = target;

    View view;
    target.actSupplementProprietorName = Utils.findRequiredViewAsType(source, R.id.act_supplement_proprietor_name, "field 'actSupplementProprietorName'", EditText.class);
    target.actSupplementProprietorPhone = Utils.findRequiredViewAsType(source, R.id.act_supplement_proprietor_phone, "field 'actSupplementProprietorPhone'", EditText.class);
    // The description names only the method, because no field holds this view; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.act_supplement_proprietor_title_back, "method 'onViewClicked'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_supplement_proprietor_commit, "method 'onViewClicked'");
    view2131296485 = view;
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
    SupplementProprietorActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actSupplementProprietorName = null;
    target.actSupplementProprietorPhone = null;

    // Detaching the listeners drops their reference back to the activity.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
