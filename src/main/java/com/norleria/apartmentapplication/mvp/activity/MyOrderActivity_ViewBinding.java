/*
 * Routes clicks on MyOrderActivity's back view to its onclicks method through a debouncing
 * listener, and binds no fields. unbind removes that listener, and a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public final class MyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a repeated unbind.
     */
    private MyOrderActivity target;

    /**
     * The only view this binding touches; kept so unbind can clear its listener.
     */
    private View view2131296273;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws if act_my_order_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.act_my_order_back, "method 'onclicks'");
        view2131296273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // target is nulled right after the check, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener lets go of the anonymous listener that captures the activity.
        view2131296273.setOnClickListener(null);
        view2131296273 = null;
    }
}
