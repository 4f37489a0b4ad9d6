/*
 * Connects AddHouseFinishActivity to its layout: four status views become fields. Eight clickable
 * views each get a listener that forwards to onclicks, where the view id selects the action:
 * close, the five section frames, preview and publish. Each lookup throws if the id is missing or
 * the view has another type. The clickable views are kept only in this object so unbind can strip
 * their listeners. unbind works once and throws on a repeat call.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class AddHouseFinishActivity_ViewBinding implements Unbinder {
  private AddHouseFinishActivity target;

  /**
   * The clickable views below are not stored on the activity; these references exist so unbind can
   * reach them.
   */
  private View ivCloseView;

  private View basicView;

  private View rentTypeView;

  private View configView;

  private View descView;

  private View photoView;

  private View lookView;

  private View applyView;

  @UiThread
  public AddHouseFinishActivity_ViewBinding(AddHouseFinishActivity target) {
    // Searches the whole window so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseFinishActivity_ViewBinding(final AddHouseFinishActivity target, View source) {
    this.target = target;

    View view;
    // tvDesc/ivDesc and tvPhoto/ivPhoto are the pairs whose visibility showDesc toggles between a
    // prompt and a done mark.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_go_desc_finish, "field 'tvDesc'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc_ok, "field 'ivDesc'", ImageView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_go_photo_finish, "field 'tvPhoto'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_ok, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_house_finish_close, "method 'onclicks'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    // The five section frames share one handler; onclicks tells them apart by view id and opens
    // the matching editor with the draft.
    view = Utils.findRequiredView(source, R.id.fl_add_house_basic, "method 'onclicks'");
    basicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_house_rent_type, "method 'onclicks'");
    rentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_house_config, "method 'onclicks'");
    configView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_house_desc, "method 'onclicks'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_house_photo, "method 'onclicks'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house_look, "method 'onclicks'");
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house_apply, "method 'onclicks'");
    applyView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on publish tends to
    // reach onclicks once rather than start two addHouse calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseFinishActivity target = this.target;
    // A second unbind finds target already null and fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.ivDesc = null;
    target.tvPhoto = null;
    target.ivPhoto = null;

    // Removing the listeners drops their hold on the activity, which each one keeps through the
    // captured target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    basicView.setOnClickListener(null);
    basicView = null;
    rentTypeView.setOnClickListener(null);
    rentTypeView = null;
    configView.setOnClickListener(null);
    configView = null;
    descView.setOnClickListener(null);
    descView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
