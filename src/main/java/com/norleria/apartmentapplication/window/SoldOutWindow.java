/*
 * Confirmation dialog with a confirm button and a cancel button. Confirm only forwards the click
 * to the listener given through setOnItemClickListener, which must be set before confirm is tapped
 * because it is called directly. Cancel dismisses the dialog.
 */
package com.norleria.apartmentapplication.window;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norleria.apartmentapplication.R;

public class SoldOutWindow extends DialogFragment implements View.OnClickListener {
    private onItemClickListener onItemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sold_house, null);
        View btn_confirm = view.findViewById(R.id.btn_confirm);
        View btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after confirm unless the listener dismisses it.
                onItemClickListener.onItemClick(v);
            }
        });
        btn_cancel.setOnClickListener(this);
        return view;
    }

    public void show(FragmentManager fragmentManager) {
        // Always uses the tag "outDialog".
        super.show(fragmentManager, "outDialog");
    }

    @Override
    public void onClick(View view) {
        // Dismisses whichever view is clicked; the cancel button is the view wired to this
        // handler.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public void setOnItemClickListener(com.norleria.apartmentapplication.window.SoldOutWindow.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view);
    }

}
