/*
 * Shows a modal dialog with the device id consent message and three buttons whose taps go to the
 * listeners set before show. The buttons are looked up after dialog.show, once they exist, and a
 * button with no listener is hidden.
 */
package com.zx.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.evanescbarren.exhor.R;

public class ActionDialog {

    public final Activity activity;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener copyListener;
    private AlertDialog dialog;

    public ActionDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // The builder's buttons get null listeners, and the listeners set later replace the
        // buttons' own click handling, so those listeners have to close the dialog themselves
        // through dismiss.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.device_id_consent_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(android.R.string.copy, null)
                .create();
        dialog.show();
        bind(AlertDialog.BUTTON_POSITIVE, confirmListener);
        bind(AlertDialog.BUTTON_NEGATIVE, cancelListener);
        bind(AlertDialog.BUTTON_NEUTRAL, copyListener);
    }

    private void bind(int which, View.OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) return;
        if (listener == null) button.setVisibility(View.GONE);
        else button.setOnClickListener(listener);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
