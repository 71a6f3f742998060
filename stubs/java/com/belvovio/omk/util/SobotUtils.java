// Stand-in for the Sobot customer-service SDK (library not served by any registry): the service can't be reached here.
package com.belvovio.omk.util;

import android.app.Activity;

import com.hjq.toast.ToastUtils;

public class SobotUtils {
    public static void startSobot(Activity activity) {
        ToastUtils.show("在线客服暂时无法连接");
    }
}
