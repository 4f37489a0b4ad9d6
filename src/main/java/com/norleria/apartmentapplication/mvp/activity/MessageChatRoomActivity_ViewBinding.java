/*
 * Wires MessageChatRoomActivity's views and click handling to a layout. The constructor looks up
 * each required view by id and stores it in the activity's fields. It routes clicks on six views
 * into the activity's single onclicks method through debouncing listeners. It keeps its own
 * reference to every clicked view so that unbind can detach those listeners and null both the
 * activity's fields and its own. After that, a second unbind call throws. Any id absent from
 * source makes the constructor throw.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class MessageChatRoomActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private MessageChatRoomActivity target;

    /**
     * Send view, also stored in the activity's tvSend; kept here so unbind can remove its click
     * listener.
     */
    private View view2131298186;

    /**
     * This and the next four fields hold the jg_details_back, ll_use_text, iv_call_phone,
     * iv_choose_pic and iv_camera views, which get click listeners but no activity field.
     */
    private View view2131297185;

    private View view2131297352;

    private View view2131297127;

    private View view2131297131;

    private View view2131297128;

    @UiThread
    public MessageChatRoomActivity_ViewBinding(MessageChatRoomActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageChatRoomActivity_ViewBinding(final MessageChatRoomActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.jg_details_title, "field 'title_bar'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.jg_details_title_time, "field 'tvTime'", TextView.class);
        target.rvHint = Utils.findRequiredViewAsType(source, R.id.rv_show_hint, "field 'rvHint'", RecyclerView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_message_common_hint, "field 'tvHint'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.jg_details_edit, "field 'editText'", EditText.class);
        target.rvChats = Utils.findRequiredViewAsType(source, R.id.jg_details_recy, "field 'rvChats'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_chat_bottom, "field 'llBottom'", LinearLayout.class);
        // The send view is found once and used twice: cast into tvSend and given the click
        // listener, so both refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_message_chat_send, "field 'tvSend' and method 'onclicks'");
        target.tvSend = Utils.castView(view, R.id.tv_message_chat_send, "field 'tvSend'", TextView.class);
        view2131298186 = view;
        // All six listeners forward to the same onclicks, which must tell the views apart by the
        // view passed in; the debouncing base drops a click that arrives before clicks are
        // re-enabled after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        // From here on, views are bound for clicks only, without an activity field.
        view = Utils.findRequiredView(source, R.id.jg_details_back, "method 'onclicks'");
        view2131297185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_use_text, "method 'onclicks'");
        view2131297352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'onclicks'");
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_pic, "method 'onclicks'");
        view2131297131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onclicks'");
        view2131297128 = view;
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
        MessageChatRoomActivity target = this.target;
        // Nulling target straight after the check means any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.tvTime = null;
        target.rvHint = null;
        target.tvHint = null;
        target.editText = null;
        target.rvChats = null;
        target.llBottom = null;
        target.tvSend = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        view2131298186.setOnClickListener(null);
        view2131298186 = null;
        view2131297185.setOnClickListener(null);
        view2131297185 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131297131.setOnClickListener(null);
        view2131297131 = null;
        view2131297128.setOnClickListener(null);
        view2131297128 = null;
    }
}
