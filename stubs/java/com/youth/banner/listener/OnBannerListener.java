// Stand-in for com.youth.banner's OnBannerListener (library not served by any registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
