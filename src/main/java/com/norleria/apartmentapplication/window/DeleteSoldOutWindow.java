/*
 * A DialogFragment anchored to the bottom for confirming a deletion. The confirm button forwards
 * the click to the registered listener, and the cancel button only dismisses. onStart stretches
 * the dialog window to full width at the bottom, and show uses the class's simple name as the
 * fragment tag.
 */
package com.norleria.apartmentapplication.window;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norleria.apartmentapplication.R;

/**
 * 删除房源确认框（底部弹出）：确定交给监听者处理，取消只关闭
 */
public class DeleteSoldOutWindow extends DialogFragment {
    /**
     * Set by the caller; with none set, confirm does nothing and the dialog stays open.
     */
    private onItemClickListener onItemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The dialog is not dismissed here, so closing it after confirming is up to
                    // the listener.
                    onItemClickListener.onItemClick(v);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog's window exists by then; getDialog is null when
        // the fragment is not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, getClass().getSimpleName());
    }

    /**
     * A subclass may return another layout, but it must contain btn_confirm and btn_cancel, since
     * onCreateView looks both up.
     */
    protected int getLayoutId() {
        return R.layout.window_delete_house;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view);
    }
}
