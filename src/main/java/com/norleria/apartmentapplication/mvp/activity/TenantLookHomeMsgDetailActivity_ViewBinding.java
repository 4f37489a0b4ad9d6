/*
 * Looks up sixteen views by resource id under a root view, stores them in fields of the target
 * activity, and wires seven clickable views to the activity's single onClick through debouncing
 * listeners. The constructor does all lookup and wiring in one pass, and unbind undoes it by
 * clearing the activity's fields and detaching every listener. The binding holds the activity and
 * the seven clickable views between the two calls so unbind can reach them. unbind may run only
 * once, since a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class TenantLookHomeMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private TenantLookHomeMsgDetailActivity target;

  /**
   * This and the six view fields below keep each clickable view only so unbind can detach its
   * listener later.
   */
  private View rentTimeLayoutView;

  private View rentStartTimeLayoutView;

  private View returnPlanView;

  private View nextView;

  private View payTypeLayoutView;

  private View backView;

  private View contractView;

  @UiThread
  public TenantLookHomeMsgDetailActivity_ViewBinding(TenantLookHomeMsgDetailActivity target) {
    // Searches from the window's decor view, so the content layout must already be set; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantLookHomeMsgDetailActivity_ViewBinding(final TenantLookHomeMsgDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tenantActLookHomeMsgDetailRentTime = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_rent_time, "field 'tenantActLookHomeMsgDetailRentTime'", TextView.class);
    target.tenantActLookHomeMsgDetailRentStartTime = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_rent_start_time, "field 'tenantActLookHomeMsgDetailRentStartTime'", TextView.class);
    target.tenantActLookHomeMsgDetailAddress = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_address, "field 'tenantActLookHomeMsgDetailAddress'", TextView.class);
    target.tenantActLookHomeMsgDetailJieDao = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_jiedao, "field 'tenantActLookHomeMsgDetailJieDao'", TextView.class);
    target.tenantActLookHomeMsgDetailXiaoqu = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_xiaoqu, "field 'tenantActLookHomeMsgDetailXiaoqu'", TextView.class);
    target.tenantActLookHomeMsgDetailRoomNumber = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_room_number, "field 'tenantActLookHomeMsgDetailRoomNumber'", TextView.class);
    target.tenantActLookHomeMsgDetailRental = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_rental, "field 'tenantActLookHomeMsgDetailRental'", TextView.class);
    target.tenantActLookHomeMsgDetailPledge = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_detail_pledge, "field 'tenantActLookHomeMsgDetailPledge'", TextView.class);
    // Lookup and cast are split because the same view is stored on the activity, kept here and
    // given a listener; the description names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_detail_rent_time_layout, "field 'tenantActLookHomeMsgDetailRentTimeLayout' and method 'onClick'");
    target.tenantActLookHomeMsgDetailRentTimeLayout = Utils.castView(view, R.id.tenant_act_look_home_msg_detail_rent_time_layout, "field 'tenantActLookHomeMsgDetailRentTimeLayout'", RelativeLayout.class);
    rentTimeLayoutView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view to the same onClick, which
        // must tell the views apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_detail_rent_start_time_layout, "field 'tenantActLookHomeMsgDetailRentStartTimeLayout' and method 'onClick'");
    target.tenantActLookHomeMsgDetailRentStartTimeLayout = Utils.castView(view, R.id.tenant_act_look_home_msg_detail_rent_start_time_layout, "field 'tenantActLookHomeMsgDetailRentStartTimeLayout'", RelativeLayout.class);
    rentStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_detail_return_plan, "field 'tenantActLookHomeMsgDetailReturnPlan' and method 'onClick'");
    target.tenantActLookHomeMsgDetailReturnPlan = Utils.castView(view, R.id.tenant_act_look_home_msg_detail_return_plan, "field 'tenantActLookHomeMsgDetailReturnPlan'", TextView.class);
    returnPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_detail_next, "field 'tenantActLookHomeMsgDetailNext' and method 'onClick'");
    target.tenantActLookHomeMsgDetailNext = Utils.castView(view, R.id.tenant_act_look_home_msg_detail_next, "field 'tenantActLookHomeMsgDetailNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_act_look_home_pay_type, "field 'tvPayType'", TextView.class);
    // rlPlan is cast to LinearLayout, so the layout must declare a LinearLayout at this id or the
    // cast throws.
    target.rlPlan = Utils.findRequiredViewAsType(source, R.id.rl_return_plan, "field 'rlPlan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_look_home_msg_pay_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_look_home_msg_pay_type, "field 'llType'", LinearLayout.class);
    payTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_act_look_home_go_pay_type, "field 'tvPay'", TextView.class);
    // Back and contract get no activity field; only the listener is wired, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_detail_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_detail_contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantLookHomeMsgDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later unbind call on this binding fails at
    // the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so any later
    // access through these fields fails fast with a null reference.
    target.tenantActLookHomeMsgDetailRentTime = null;
    target.tenantActLookHomeMsgDetailRentStartTime = null;
    target.tenantActLookHomeMsgDetailAddress = null;
    target.tenantActLookHomeMsgDetailJieDao = null;
    target.tenantActLookHomeMsgDetailXiaoqu = null;
    target.tenantActLookHomeMsgDetailRoomNumber = null;
    target.tenantActLookHomeMsgDetailRental = null;
    target.tenantActLookHomeMsgDetailPledge = null;
    target.tenantActLookHomeMsgDetailRentTimeLayout = null;
    target.tenantActLookHomeMsgDetailRentStartTimeLayout = null;
    target.tenantActLookHomeMsgDetailReturnPlan = null;
    target.tenantActLookHomeMsgDetailNext = null;
    target.tvPayType = null;
    target.rlPlan = null;
    target.llType = null;
    target.tvPay = null;

    // Each anonymous listener captures the activity; removing them stops a view that outlives the
    // activity from keeping it reachable. Each view field is then nulled so this binding holds no
    // views.
    rentTimeLayoutView.setOnClickListener(null);
    rentTimeLayoutView = null;
    rentStartTimeLayoutView.setOnClickListener(null);
    rentStartTimeLayoutView = null;
    returnPlanView.setOnClickListener(null);
    returnPlanView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    payTypeLayoutView.setOnClickListener(null);
    payTypeLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    contractView.setOnClickListener(null);
    contractView = null;
  }
}
