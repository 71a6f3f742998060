/*
 * Serves as one entry in a multi-type list adapter from the BaseRecyclerViewAdapterHelper library.
 * Its getItemType returns the type given at construction, which the adapter uses to choose the
 * layout. Each entry carries a banner list, a service menu list, an int image value and other
 * lists. The shown code never checks which of these are filled for a given type. The two
 * constructors differ only in whether the merchant list is set.
 */
package com.belvovio.omk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeVo implements MultiItemEntity {
    /**
     * This one value is both stored data and the adapter's item type, so setType changes what
     * getItemType reports for this entry.
     */
    private int type;
    private List<BannerVo> banner;

    private int imageRecourse;
    /**
     * 首页服务分类
     */
    private List<ServiceMenuVo> serviceMenuVos;

    /**
     * 居家保洁
     */
    private List<HourseKeepVo> hourseKeepVos;

    /**
     * 推荐商家
     */
    private List<MerchantVo> merchantVos;


    public List<MerchantVo> getMerchantVos() {
        return merchantVos;
    }

    public void setMerchantVos(List<MerchantVo> merchantVos) {
        this.merchantVos = merchantVos;
    }

    public List<HourseKeepVo> getHourseKeepVos() {
        return hourseKeepVos;
    }

    public void setHourseKeepVos(List<HourseKeepVo> hourseKeepVos) {
        this.hourseKeepVos = hourseKeepVos;
    }

    public List<ServiceMenuVo> getServiceMenuVos() {
        return serviceMenuVos;
    }

    public void setServiceMenuVos(List<ServiceMenuVo> serviceMenuVos) {
        this.serviceMenuVos = serviceMenuVos;
    }

    /**
     * Sets every field, including the merchant list.
     */
    public HomeVo(int type, List<BannerVo> banner, List<ServiceMenuVo> serviceMenuVos, int imageRecourse, List<HourseKeepVo> hourseKeepVos, List<MerchantVo> merchantVos) {
        this.type = type;
        this.banner = banner;
        this.serviceMenuVos = serviceMenuVos;
        this.imageRecourse = imageRecourse;
        this.hourseKeepVos = hourseKeepVos;
        this.merchantVos = merchantVos;
    }

    /**
     * Leaves merchantVos null, so getMerchantVos returns null for entries built this way, and
     * callers must check for null before iterating.
     */
    public HomeVo(int type, List<BannerVo> banner, List<ServiceMenuVo> serviceMenuVos, int imageRecourse, List<HourseKeepVo> hourseKeepVos) {
        this.type = type;
        this.banner = banner;
        this.serviceMenuVos = serviceMenuVos;
        this.imageRecourse = imageRecourse;
        this.hourseKeepVos = hourseKeepVos;
    }

    public int getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(int imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BannerVo> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerVo> banner) {
        this.banner = banner;
    }


    /**
     * Returns the same int as getType, so the value from the constructor or setType is what the
     * adapter sees.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
