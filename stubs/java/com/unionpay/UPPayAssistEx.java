// Stand-in for the UnionPay plugin's UPPayAssistEx (library not served by any registry): the plugin is never found, nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError(null, null, String.valueOf(PLUGIN_NOT_FOUND), "UnionPay plugin not available");
    }
}
