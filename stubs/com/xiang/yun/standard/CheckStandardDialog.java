// Stand-in for the maker's SDK com.xiang.yun (not served here): a dialog listing the app's compliance-check results.
package com.xiang.yun.standard;

import android.app.AlertDialog;
import android.content.Context;

public class CheckStandardDialog {
    private final Context context;

    public CheckStandardDialog(Context context) {
        this.context = context;
    }

    public void show(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
