package com.belvovio.omk.bean;

/**
 * A pay method row (not JSON); type is the code sent to the server: money / alipay / wx_h5.
 */
public class PayVo {

    private String name;
    private String subName;
    private int payIcon;
    private String type;

    public PayVo() {
    }

    public PayVo(String name, String subName, int payIcon, String type) {
        this.name = name;
        this.subName = subName;
        this.payIcon = payIcon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getPayIcon() {
        return payIcon;
    }

    public void setPayIcon(int payIcon) {
        this.payIcon = payIcon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
