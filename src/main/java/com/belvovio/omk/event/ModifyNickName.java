package com.belvovio.omk.event;

public class ModifyNickName {

    private String name;

    public ModifyNickName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
