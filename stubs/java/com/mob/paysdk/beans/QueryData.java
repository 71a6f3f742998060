// Stand-in for MobPay's QueryData (library not served by any registry).
package com.mob.paysdk.beans;

public class QueryData extends ServerData {
    private Res res;

    public Res a() {
        return res;
    }

    public static class Res {
        private int status;

        public int a() {
            return status;
        }
    }
}
