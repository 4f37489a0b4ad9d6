/*
 * Binds ReturnDescriptionActivity's view fields and click handler to views found under a root
 * view, and undoes that in unbind. Every lookup is required, so a missing id or a view of another
 * type ends binding with an exception. The views for next, back_no and back all route clicks to
 * the one onViewClicked, which tells them apart by id. Those three views are also kept in fields
 * so unbind can detach their listeners. unbind can run only once per binding.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class ReturnDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private ReturnDescriptionActivity target;

  /**
   * Holds the "next" view so unbind can remove its click listener.
   */
  private View view2131296436;

  /**
   * Holds the back_no view for the same listener cleanup.
   */
  private View view2131296431;

  /**
   * Holds the back view, which has no activity field, so this is the only reference used for
   * cleanup.
   */
  private View view2131296430;

  @UiThread
  public ReturnDescriptionActivity_ViewBinding(ReturnDescriptionActivity target) {
    // Uses the window's decor view as root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDescriptionActivity_ViewBinding(final ReturnDescriptionActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both as a field value and as a listener
    // target.
    View view;
    target.actReturnDiscriptionTotal = Utils.findRequiredViewAsType(source, R.id.act_return_discription_total, "field 'actReturnDiscriptionTotal'", TextView.class);
    target.actReturnDiscriptionTotalLayout = Utils.findRequiredViewAsType(source, R.id.act_return_discription_total_layout, "field 'actReturnDiscriptionTotalLayout'", LinearLayout.class);
    target.actReturnDiscriptionWeiyue = Utils.findRequiredViewAsType(source, R.id.act_return_discription_weiyue, "field 'actReturnDiscriptionWeiyue'", TextView.class);
    target.actReturnDiscriptionWeiyueLayout = Utils.findRequiredViewAsType(source, R.id.act_return_discription_weiyue_layout, "field 'actReturnDiscriptionWeiyueLayout'", LinearLayout.class);
    target.actReturnDiscriptionBenjin = Utils.findRequiredViewAsType(source, R.id.act_return_discription_benjin, "field 'actReturnDiscriptionBenjin'", TextView.class);
    target.actReturnDiscriptionBenjinLayout = Utils.findRequiredViewAsType(source, R.id.act_return_discription_benjin_layout, "field 'actReturnDiscriptionBenjinLayout'", LinearLayout.class);
    target.actReturnDiscriptionFaxi = Utils.findRequiredViewAsType(source, R.id.act_return_discription_faxi, "field 'actReturnDiscriptionFaxi'", TextView.class);
    target.actReturnDiscriptionFaxiLayout = Utils.findRequiredViewAsType(source, R.id.act_return_discription_faxi_layout, "field 'actReturnDiscriptionFaxiLayout'", LinearLayout.class);
    target.actReturnDiscriptionRule = Utils.findRequiredViewAsType(source, R.id.act_return_discription_rule, "field 'actReturnDiscriptionRule'", TextView.class);
    // Found first as a plain View, then cast, because the same view also receives the listener
    // below.
    view = Utils.findRequiredView(source, R.id.act_return_discription_next, "field 'actReturnDiscriptionNext' and method 'onViewClicked'");
    target.actReturnDiscriptionNext = Utils.castView(view, R.id.act_return_discription_next, "field 'actReturnDiscriptionNext'", TextView.class);
    view2131296436 = view;
    // The debouncing listener ignores a quick second tap until the first click has been handled,
    // so "next" does not open ApplyReturnActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_return_discription_back_no, "field 'actReturnDiscriptionBackNo' and method 'onViewClicked'");
    target.actReturnDiscriptionBackNo = Utils.castView(view, R.id.act_return_discription_back_no, "field 'actReturnDiscriptionBackNo'", TextView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actReturnDiscriptionPeriod = Utils.findRequiredViewAsType(source, R.id.act_return_discription_period, "field 'actReturnDiscriptionPeriod'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppRefreshLayout.class);
    // Only bound for its click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.act_return_discription_back, "method 'onViewClicked'");
    view2131296430 = view;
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
    ReturnDescriptionActivity target = this.target;
    // A second unbind call throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call.
    this.target = null;

    target.actReturnDiscriptionTotal = null;
    target.actReturnDiscriptionTotalLayout = null;
    target.actReturnDiscriptionWeiyue = null;
    target.actReturnDiscriptionWeiyueLayout = null;
    target.actReturnDiscriptionBenjin = null;
    target.actReturnDiscriptionBenjinLayout = null;
    target.actReturnDiscriptionFaxi = null;
    target.actReturnDiscriptionFaxiLayout = null;
    target.actReturnDiscriptionRule = null;
    target.actReturnDiscriptionNext = null;
    target.actReturnDiscriptionBackNo = null;
    target.actReturnDiscriptionPeriod = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops their references to the activity once the views are released.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
