package com.mcxiaoke.bus;

public final class R {

    private R() {

    }
}
