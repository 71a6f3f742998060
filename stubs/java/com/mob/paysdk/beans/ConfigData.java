// Stand-in for MobPay's ConfigData (library not served by any registry).
package com.mob.paysdk.beans;

public class ConfigData extends ServerData {
    private Res res;

    public Res a() {
        return res;
    }

    public static class Res {
        private ChannelData[] channels;

        public ChannelData[] a() {
            return channels;
        }
    }

    public static class ChannelData {
        private int code;

        public int a() {
            return code;
        }
    }
}
