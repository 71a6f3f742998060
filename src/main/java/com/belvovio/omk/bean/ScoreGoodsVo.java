/*
 * Holds one goods record as flat fields with getters and setters and makes it Parcelable. Most
 * fields are Strings, but integral, num and exchange_num are ints, so writeToParcel and the Parcel
 * constructor mix writeInt/readInt with writeString/readString at fixed positions. Both methods
 * cover the same seventeen fields in the same order and must be edited together.
 */
package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreGoodsVo implements Parcelable{

    /**
     * goods_id : 1
     * city_id : 1860
     * title : 1
     * face_pic : 1
     * shop_id : 10
     * is_vip : 0
     * integral : 10
     * price : 100
     * num : 100
     * limit_num : 10
     * exchange_num : 0
     * details : 测试
     * create_time : 14670827
     * create_ip :
     * audit : y
     * closed : n
     */

    private String goods_id;
    private String city_id;
    private String title;
    private String face_pic;
    private String shop_id;
    private String is_vip;
    /**
     * integral, num and exchange_num are ints, so they default to 0 rather than null when never
     * set, and a missing value cannot be told apart from a real 0.
     */
    private int integral;
    private String price;
    private int num;
    /**
     * limit_num stays a String even though num and exchange_num beside it are ints; comparing them
     * means the caller must parse limit_num and handle null.
     */
    private String limit_num;
    private int exchange_num;
    private String details;
    private String create_time;
    private String create_ip;
    private String audit;
    private String closed;

    /**排序*/
    private String orderby;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFace_pic() {
        return face_pic;
    }

    public void setFace_pic(String face_pic) {
        this.face_pic = face_pic;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public int getExchange_num() {
        return exchange_num;
    }

    public void setExchange_num(int exchange_num) {
        this.exchange_num = exchange_num;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_ip() {
        return create_ip;
    }

    public void setCreate_ip(String create_ip) {
        this.create_ip = create_ip;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    /**
     * orderby does not appear in the sample payload documented above, but it is still parcelled,
     * as the final field in both directions.
     */
    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    @Override
    public int describeContents() {
        // 0: nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed wire order: each write, including the three writeInt calls, must line up by
        // position and type with the read at the same index in the Parcel constructor.
        dest.writeString(this.goods_id);
        dest.writeString(this.city_id);
        dest.writeString(this.title);
        dest.writeString(this.face_pic);
        dest.writeString(this.shop_id);
        dest.writeString(this.is_vip);
        // Reading this slot with readString instead of readInt would shift every later field, so
        // the int slots must stay ints on both sides.
        dest.writeInt(this.integral);
        dest.writeString(this.price);
        dest.writeInt(this.num);
        dest.writeString(this.limit_num);
        dest.writeInt(this.exchange_num);
        dest.writeString(this.details);
        dest.writeString(this.create_time);
        dest.writeString(this.create_ip);
        dest.writeString(this.audit);
        dest.writeString(this.closed);
        dest.writeString(this.orderby);
    }

    /**
     * Leaves the Strings null and the three int fields 0 until setters are called.
     */
    public ScoreGoodsVo() {
    }

    /**
     * Reached only via CREATOR; consumes exactly the seventeen values writeToParcel produced, in
     * the same order, so the Parcel is left positioned after this object.
     */
    protected ScoreGoodsVo(Parcel in) {
        this.goods_id = in.readString();
        this.city_id = in.readString();
        this.title = in.readString();
        this.face_pic = in.readString();
        this.shop_id = in.readString();
        this.is_vip = in.readString();
        this.integral = in.readInt();
        this.price = in.readString();
        this.num = in.readInt();
        this.limit_num = in.readString();
        this.exchange_num = in.readInt();
        this.details = in.readString();
        this.create_time = in.readString();
        this.create_ip = in.readString();
        this.audit = in.readString();
        this.closed = in.readString();
        this.orderby = in.readString();
    }

    /**
     * The public static final CREATOR is how the platform rebuilds a ScoreGoodsVo from a Parcel;
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<ScoreGoodsVo> CREATOR = new Creator<ScoreGoodsVo>() {
        @Override
        public ScoreGoodsVo createFromParcel(Parcel source) {
            return new ScoreGoodsVo(source);
        }

        @Override
        public ScoreGoodsVo[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when unparcelling typed
            // arrays.
            return new ScoreGoodsVo[size];
        }
    };
}
