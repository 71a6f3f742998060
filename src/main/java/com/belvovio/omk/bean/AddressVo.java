/*
 * Address record that can travel between screens in an Intent or Bundle through Parcelable. Fields
 * are written and read in one fixed order: five strings (addr_id, name, mobile, area_name, addr)
 * and then two doubles (lng, lat). The no-argument constructor and setters build it field by
 * field; the Parcel constructor rebuilds it in one pass.
 */
package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressVo implements Parcelable {

    private String addr_id;
    private String name;
    private String mobile;
    private String area_name;
    private String addr;
    /**
     * Doubles default to 0.0 when never set.
     */
    private double lng;
    private double lat;

    public AddressVo() {
    }

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field in only one of
     * the two shifts every later value.
     */
    protected AddressVo(Parcel in) {
        addr_id = in.readString();
        name = in.readString();
        mobile = in.readString();
        area_name = in.readString();
        addr = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addr_id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(area_name);
        dest.writeString(addr);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }

    /**
     * Android rebuilds the object through this public static field, which must be named CREATOR.
     */
    public static final Creator<AddressVo> CREATOR = new Creator<AddressVo>() {
        @Override
        public AddressVo createFromParcel(Parcel source) {
            return new AddressVo(source);
        }

        @Override
        public AddressVo[] newArray(int size) {
            return new AddressVo[size];
        }
    };
}
