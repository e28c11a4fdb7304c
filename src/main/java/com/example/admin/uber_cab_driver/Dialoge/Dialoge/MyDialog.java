package com.example.admin.uber_cab_driver.Dialoge.Dialoge;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog per screen: getInstance with the same context hands back the dialog that
 * showDialog showed, so hideDialog hides it.
 */
public class MyDialog {

    private static MyDialog instance;

    private final Context context;
    private final ProgressDialog dialog;

    private MyDialog(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
    }

    public static synchronized MyDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new MyDialog(context);
        }
        return instance;
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
