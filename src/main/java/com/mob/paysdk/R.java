package com.mob.paysdk;

/**
 *    desc   : 支付框架库资源清单
 */
public final class R {

    private R() {
    }
}
