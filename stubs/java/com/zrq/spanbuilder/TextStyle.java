// Stand-in for com.zrq.spanbuilder's TextStyle (library not served by any registry).
package com.zrq.spanbuilder;

public enum TextStyle {
    NORMAL, BOLD, ITALIC, BOLD_ITALIC
}
