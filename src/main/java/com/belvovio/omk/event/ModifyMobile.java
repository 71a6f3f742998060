package com.belvovio.omk.event;

public class ModifyMobile {

    private String name;

    public ModifyMobile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
