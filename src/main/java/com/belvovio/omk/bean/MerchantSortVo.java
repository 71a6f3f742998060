package com.belvovio.omk.bean;

public class MerchantSortVo {

    private String name;
    private int type;

    public MerchantSortVo() {
    }

    public MerchantSortVo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
