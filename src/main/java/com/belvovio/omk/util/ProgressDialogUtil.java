/*
 * Shows at most one modal, non-cancelable ProgressDialog at a time, held in a static field.
 * showLoading closes any earlier dialog before opening the new one, and dismiss closes the dialog
 * and forgets it.
 */
package com.belvovio.omk.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal loading dialog at a time.
 */
public class ProgressDialogUtil {

    private static ProgressDialog dialog;

    public static void showLoading(Context context, String message) {
        // Closing the old dialog first means that if two callers each call showLoading, only the
        // latest dialog stays on screen.
        dismiss(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The back key and taps outside do not close it, so only dismiss removes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss(Context context) {
        // Does nothing when no dialog is held, so extra calls are harmless.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
