/*
 * Shows a cancel/OK alert whose title and message come from the arguments that newInstance stores.
 * Callers create it with newInstance, register a listener with setOnDialogConfirmListener, then
 * show it; onCreateDialog reads the arguments back when the dialog is built. Cancel dismisses the
 * dialog, and OK calls the listener only if one is set.
 */
package com.melsanex.shopping.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melsanex.shopping.R;

/**
 * Confirm dialog with a title and a message; OK calls the confirm listener.
 */
public class ShopDecorationDeleteDialogFragment extends DialogFragment {

    public interface OnDialogConfirmListener {
        void onConfirm();
    }

    /**
     * Kept only in this field, not in the arguments; if the system recreates the fragment, the
     * field starts null and OK just closes the dialog.
     */
    private OnDialogConfirmListener mListener;

    public static ShopDecorationDeleteDialogFragment newInstance(String title, String content) {
        ShopDecorationDeleteDialogFragment fragment = new ShopDecorationDeleteDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // args is null when the fragment was made without newInstance; title and message are then
        // null.
        Bundle args = getArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args == null ? null : args.getString("title"))
                .setMessage(args == null ? null : args.getString("content"))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (mListener != null) mListener.onConfirm();
                })
                .create();
    }
}
