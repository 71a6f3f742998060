package com.belvovio.omk;

/**
 * Implemented by the merchant page's host so its fragment can hand up the shop name.
 */
public interface CallCountValue {
    void setName(String name);
}
