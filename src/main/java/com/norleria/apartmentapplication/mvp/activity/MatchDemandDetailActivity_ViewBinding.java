/*
 * Binds MatchDemandDetailActivity's eight view fields and routes its chat and back clicks to
 * onViewClicked through debouncing listeners. The constructor resolves each view by id and fails
 * if one is missing or of the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners after nulling every bound field. The back view is found only for its listener.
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
import com.norleria.apartmentapplication.widget.LineFeedView;

public class MatchDemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private MatchDemandDetailActivity target;

  private View view7f0904a1;

  private View view7f0904a2;

  @UiThread
  public MatchDemandDetailActivity_ViewBinding(MatchDemandDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDemandDetailActivity_ViewBinding(final MatchDemandDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_match_detail_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_score, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_money, "field 'tvMoney'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_area, "field 'tvArea'", TextView.class);
    target.lfvLabel = Utils.findRequiredViewAsType(source, R.id.lfv_label, "field 'lfvLabel'", LineFeedView.class);
    // The chat view is found once and used twice: it is cast into tvChat and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_match_detail_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_match_detail_chat, "field 'tvChat'", TextView.class);
    view7f0904a2 = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread. This comes on top of the activity's own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_match_detail_back, "method 'onViewClicked'");
    view7f0904a1 = view;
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
    MatchDemandDetailActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvArea = null;
    target.lfvLabel = null;
    target.tvChat = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
