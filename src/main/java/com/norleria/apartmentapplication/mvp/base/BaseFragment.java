/*
 * Fragment counterpart of the base activity: it inflates and binds its own view, then runs setup
 * once that view exists. Progress and messages go through the host activity and do nothing while
 * the fragment has none. isActive follows the view's lifetime, not the fragment's, so results
 * arriving after onDestroyView are dropped.
 */
package com.norleria.apartmentapplication.mvp.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the views, then calls getData(), init() and setListener() in that
 * order. Also gives the IBaseView defaults.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(getLayoutId(), container, false);
        // A fragment has no content view of its own, so ButterKnife binds to the view just
        // inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so getData(), init() and setListener() can use bound views.
        getData();
        init();
        setListener();
    }

    @Override
    public void onDestroyView() {
        // Dismissing and unbinding follow the view, which can be destroyed and rebuilt while the
        // fragment lives; the dialog object is kept and reused.
        dismissProgress();
        unbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void setListener();

    public abstract void getData();

    @Override
    public void showProgress() {
        // Without a host activity there is no window to show a dialog in.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            // The text is set only when the dialog is created; unlike the activity version, it is
            // never changed afterwards.
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String title, String msg) {
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMessage(String title, String msg) {
        showMessage(title, msg);
    }

    @Override
    public boolean isActive() {
        // False before the view exists and again after onDestroyView, since getView() is then
        // null.
        return isAdded() && getView() != null;
    }

    @Override
    public void closeView() {
        if (getActivity() != null) {
            // Closes the whole host activity, not only this fragment.
            getActivity().finish();
        }
    }
}
