// Stand-in for MobTools' Hashon (library not served by any registry).
package com.mob.tools.utils;

import com.alibaba.fastjson.JSON;

public class Hashon {
    public String fromObject(Object obj) {
        return JSON.toJSONString(obj);
    }
}
