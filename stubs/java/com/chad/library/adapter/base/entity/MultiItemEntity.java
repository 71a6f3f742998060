// Stand-in for com.chad.library's MultiItemEntity (library not served by any registry).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
