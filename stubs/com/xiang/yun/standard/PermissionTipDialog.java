// Stand-in for the maker's SDK com.xiang.yun (not served here): a permission tip dialog with confirm / cancel.
package com.xiang.yun.standard;

import android.app.AlertDialog;
import android.content.Context;

public class PermissionTipDialog {
    private final Context context;
    public String title;
    public String message;
    public Runnable onConfirm;
    public Runnable onCancel;

    public PermissionTipDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> { if (onConfirm != null) onConfirm.run(); })
                .setNegativeButton(android.R.string.cancel, (d, w) -> { if (onCancel != null) onCancel.run(); })
                .show();
    }
}
