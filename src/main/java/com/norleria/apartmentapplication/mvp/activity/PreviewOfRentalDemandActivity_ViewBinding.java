/*
 * Attaches the rental-demand preview activity to its views. Every field is looked up by id in the
 * source view. Three of them, act_back, describe_mores and describe_ed, also get click listeners
 * that forward to the activity's onViewClicked. The clickable views are kept in fields so that
 * unbind can remove their listeners as well as null the activity's fields.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.LineFeedView;

public class PreviewOfRentalDemandActivity_ViewBinding implements Unbinder {
  private PreviewOfRentalDemandActivity target;

  /**
   * Clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131296295;

  private View view2131296805;

  private View view2131296802;

  @UiThread
  public PreviewOfRentalDemandActivity_ViewBinding(PreviewOfRentalDemandActivity target) {
    // The window's decor view is the lookup root, so ids are found anywhere in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewOfRentalDemandActivity_ViewBinding(final PreviewOfRentalDemandActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, so the same reference can be cast into the field
    // and kept for unbinding. A missing id throws, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.act_back, "field 'actBack' and method 'onViewClicked'");
    target.actBack = Utils.castView(view, R.id.act_back, "field 'actBack'", LinearLayout.class);
    view2131296295 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.describe_mores, "field 'describeMores' and method 'onViewClicked'");
    target.describeMores = Utils.castView(view, R.id.describe_mores, "field 'describeMores'", TextView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.describeName = Utils.findRequiredViewAsType(source, R.id.describe_name, "field 'describeName'", TextView.class);
    target.describePublicity = Utils.findRequiredViewAsType(source, R.id.describe_publicity, "field 'describePublicity'", TextView.class);
    target.describeImage = Utils.findRequiredViewAsType(source, R.id.describe_image, "field 'describeImage'", ImageView.class);
    target.describeType = Utils.findRequiredViewAsType(source, R.id.describe_type, "field 'describeType'", TextView.class);
    target.describeMoney = Utils.findRequiredViewAsType(source, R.id.describe_money, "field 'describeMoney'", TextView.class);
    target.describeArea = Utils.findRequiredViewAsType(source, R.id.describe_area, "field 'describeArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.describe_ed, "field 'describeEd' and method 'onViewClicked'");
    target.describeEd = Utils.castView(view, R.id.describe_ed, "field 'describeEd'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lfvLabel = Utils.findRequiredViewAsType(source, R.id.lfv_label, "field 'lfvLabel'", LineFeedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewOfRentalDemandActivity target = this.target;
    // target is checked and cleared before anything else, so a repeated unbind throws instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actBack = null;
    target.describeMores = null;
    target.describeName = null;
    target.describePublicity = null;
    target.describeImage = null;
    target.describeType = null;
    target.describeMoney = null;
    target.describeArea = null;
    target.describeEd = null;
    target.lfvLabel = null;

    // Listeners are removed so that clicks on views that are still alive no longer reach an
    // activity whose fields are now null.
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
  }
}
