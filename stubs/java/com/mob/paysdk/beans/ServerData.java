// Stand-in for MobPay's ServerData (library not served by any registry): the pay server can't be reached, so no answer succeeds.
package com.mob.paysdk.beans;

public class ServerData {
    private int code = 1000;
    private String message = "支付服务暂不可用";
    private boolean success;

    public static boolean a(ServerData data) {
        return data != null && data.success;
    }

    public int b() {
        return code;
    }

    public String c() {
        return message;
    }
}
