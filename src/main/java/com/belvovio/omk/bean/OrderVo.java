/*
 * Summarises one order with its id, shop name, a count, status, review state and a nested
 * AppointVo, with getters, setters and Parcelable support. writeToParcel and the Parcel
 * constructor handle the six fields in the same order, with the nested object in fourth place, so
 * both must change together.
 */
package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderVo implements Parcelable{

    /**
     * order_id : 1
     * shop_name :
     * num : 1
     * status : 0
     * appoints :
     * comment_status ::n=没有评价 ，y=评价
     */

    private String order_id;
    private String shop_name;
    private String num;
    private String status;
    /**
     * A nested object rather than a String; because it goes through writeParcelable, AppointVo
     * must itself implement Parcelable for this class to compile.
     */
    private AppointVo appoints;
    private String comment_status;


    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AppointVo getAppoints() {
        return appoints;
    }

    public void setAppoints(AppointVo appoints) {
        this.appoints = appoints;
    }

    public OrderVo(){

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.num);
        dest.writeString(this.status);
        // writeParcelable records the nested object's class name before its data, and a null
        // appoints is written as a null marker that reads back as null.
        dest.writeParcelable(this.appoints, flags);
        dest.writeString(this.comment_status);
    }

    protected OrderVo(Parcel in) {
        this.order_id = in.readString();
        this.shop_name = in.readString();
        this.num = in.readString();
        this.status = in.readString();
        // Passing AppointVo's class loader lets readParcelable resolve the class name stored by
        // writeParcelable and call that type's CREATOR.
        this.appoints = in.readParcelable(AppointVo.class.getClassLoader());
        this.comment_status = in.readString();
    }

    public static final Creator<OrderVo> CREATOR = new Creator<OrderVo>() {
        @Override
        public OrderVo createFromParcel(Parcel source) {
            return new OrderVo(source);
        }

        @Override
        public OrderVo[] newArray(int size) {
            return new OrderVo[size];
        }
    };
}
