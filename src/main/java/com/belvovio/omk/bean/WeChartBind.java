/*
 * Holds a single int weixin value, 0 until set, with a plain getter and setter.
 */
package com.belvovio.omk.bean;

public class WeChartBind {

    /**
     * weixin : 1
     */

    private int weixin;

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }
}
