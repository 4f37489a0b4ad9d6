/*
 * Binds the map details layout's title text, back button container, title bar and MapView to
 * fields of a HousingMapDetailsActivity, and clears them again in unbind(). No click listeners are
 * attached here; the back button's handler is set by the activity's getData.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.norleria.apartmentapplication.R;

public class HousingMapDetailsActivity_ViewBinding implements Unbinder {
    private HousingMapDetailsActivity target;

    /**
     * Uses the decor view, so the lookups cover the whole window. Each lookup throws
     * IllegalStateException if its id is missing or the view has a different type.
     */
    @UiThread
    public HousingMapDetailsActivity_ViewBinding(HousingMapDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HousingMapDetailsActivity_ViewBinding(HousingMapDetailsActivity target, View source) {
        this.target = target;

        target.actAnyoufangTitle = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_title, "field 'actAnyoufangTitle'", TextView.class);
        target.actAnyoufangBack = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_back, "field 'actAnyoufangBack'", LinearLayout.class);
        target.actAnyoufangLayout = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_layout, "field 'actAnyoufangLayout'", RelativeLayout.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    }

    /**
     * Throws if called twice, because target is nulled on the first call. Afterwards all four
     * bound fields, mapview included, are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HousingMapDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actAnyoufangTitle = null;
        target.actAnyoufangBack = null;
        target.actAnyoufangLayout = null;
        target.mapview = null;
    }
}
