/*
 * Holds a shop's detail and configuration record as plain string fields. The record covers display
 * text, a theme and its expiry, a discount, business hours, public-account settings, site SEO and
 * filing data, and a bank number. It has no logic: each getter returns its field, and each setter
 * overwrites it without checks, so nulls and any text pass through unchanged. Unlike AppointVo it
 * does not implement Parcelable, so an instance cannot be put into an Intent or Bundle as a
 * Parcelable the way AppointVo can.
 */
package com.belvovio.omk.bean;

public class MerchantContentVo {
    private String shop_id;//店铺id
    private String details;//店铺详情
    private String theme_id;//店铺主题id
    /**
     * The value is kept as raw text, and nothing here parses or compares it, so any date logic
     * falls to the caller.
     */
    private String theme_expir_time;//过期时间
    /**
     * The discount is stored as text, so applying it to an amount needs parsing, including
     * handling null or non-numeric values.
     */
    private String discounts;//会员折扣
    private String business_time;//营业时间
    /**
     * Price is a String here, while AppointVo keeps its price as a double, so code moving values
     * between the two has to convert them and decide what to do when parsing fails.
     */
    private String price;
    /**
     * No comment or logic here gives this value a format; it is returned exactly as stored.
     */
    private String near;
    private String wei_pic;//二维码
    private String is_dingyue;//是否订阅
    private String app_id;//公众号app_id
    private String app_key;//公众号app_key
    /**
     * This field is held alongside app_id and app_key. All three are plain strings with public
     * getters, so any caller holding the object can read them.
     */
    private String token;//公众号token
    private String weixin_msg;//公众号说明
    private String menus;//公众号自定义菜单
    private String seo_title;//网站标题
    private String seo_keywords;//网站标题关键词
    private String seo_description;//网站标题简介
    private String icp;//网站的icp备案号
    private String sitelogo;//网站备案图标
    private String bank;//银行卡号
    /**
     * Another free-form text field with no parsing, just like business_time.
     */
    private String delivery_time;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getTheme_expir_time() {
        return theme_expir_time;
    }

    public void setTheme_expir_time(String theme_expir_time) {
        this.theme_expir_time = theme_expir_time;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The setter keeps the string as given, so an empty string and null stay distinct values for
     * callers to tell apart.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getNear() {
        return near;
    }

    public void setNear(String near) {
        this.near = near;
    }

    public String getWei_pic() {
        return wei_pic;
    }

    public void setWei_pic(String wei_pic) {
        this.wei_pic = wei_pic;
    }

    public String getIs_dingyue() {
        return is_dingyue;
    }

    public void setIs_dingyue(String is_dingyue) {
        this.is_dingyue = is_dingyue;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWeixin_msg() {
        return weixin_msg;
    }

    public void setWeixin_msg(String weixin_msg) {
        this.weixin_msg = weixin_msg;
    }

    public String getMenus() {
        return menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public String getSeo_title() {
        return seo_title;
    }

    public void setSeo_title(String seo_title) {
        this.seo_title = seo_title;
    }

    public String getSeo_keywords() {
        return seo_keywords;
    }

    public void setSeo_keywords(String seo_keywords) {
        this.seo_keywords = seo_keywords;
    }

    public String getSeo_description() {
        return seo_description;
    }

    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }

    public String getIcp() {
        return icp;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public String getSitelogo() {
        return sitelogo;
    }

    public void setSitelogo(String sitelogo) {
        this.sitelogo = sitelogo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }
}
