package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantVo implements Parcelable {

    private String shop_id;
    private String shop_name;
    private String logo;
    private String mobile;
    private String addr;
    private String distance;
    private double lat;
    private double lng;

    public MerchantVo() {
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    protected MerchantVo(Parcel in) {
        shop_id = in.readString();
        shop_name = in.readString();
        logo = in.readString();
        mobile = in.readString();
        addr = in.readString();
        distance = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_id);
        dest.writeString(shop_name);
        dest.writeString(logo);
        dest.writeString(mobile);
        dest.writeString(addr);
        dest.writeString(distance);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public static final Creator<MerchantVo> CREATOR = new Creator<MerchantVo>() {
        @Override
        public MerchantVo createFromParcel(Parcel source) {
            return new MerchantVo(source);
        }

        @Override
        public MerchantVo[] newArray(int size) {
            return new MerchantVo[size];
        }
    };
}
