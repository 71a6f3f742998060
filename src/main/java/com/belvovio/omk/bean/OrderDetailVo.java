/*
 * Carries one order's full detail record as flat fields, almost all Strings plus a single long
 * creation time, with a plain getter and setter for each, and lets the record cross Android
 * component boundaries as a Parcelable. writeToParcel writes the fields in one fixed sequence, and
 * the Parcel constructor reads them back in that same sequence. CREATOR gives the platform a way
 * to call that constructor. Any field that is added, dropped or moved must be changed identically
 * in both lists, or every value after it lands in the wrong field.
 */
package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no validation or derived state: each field holds exactly what was last set or unparcelled,
 * and nothing in this class checks the coded values described on status, ordertype and the y/n
 * flags.
 */
public class OrderDetailVo implements Parcelable{
    private String order_id;
    private String cate_id;
    private String city_id;
    /**预约id */
    private String appoint_id;
    /**
     * Identifiers are Strings throughout, so comparing two orders or users means equals on the
     * text rather than a numeric comparison; "1" and "01" are different values here.
     */
    private String user_id;
    private String shop_id;
    private String worker_id;
    /**s:表示店家;m:表示会员*/
    private String shop_worker_id;
    /**s:表示店家;m:表示会员*/
    private String worker_worker_id;
    /**是否有分配服务人员:y=表示已分配；n或者为空：表示没有分配 */
    private String seller_assign;
    private String card_id;
    private String cardnumber;
    private String cardmoney;
    private String svctime;
    private String addr;
    private String name;
    private String tel;
    /**订单类型:1=预约/2=抢单 */
    private String ordertype;
    /**0 待分配 1 进行中 2 待付款 3 拒单 4 已付款 5 待评价 6 已完成 7 关闭/未支付 10 无人接单 */
    private String status;
    /**评价状态:n=没有评价；y=以评价 */
    private String comment_status;
    private String num1;
    /**
     * need_pay and end_price hold amounts as text, so any sum or comparison needs the caller to
     * parse them and to handle null or non-numeric values itself.
     */
    private String need_pay;
    private String end_price;
    private String end_status;
    private String end_create_time;
    private String  end_create_ip;
    /**
     * The only primitive field: it is 0 until set and is parcelled with writeLong/readLong, unlike
     * the String times pay_time, confirm_time and end_create_time.
     */
    private long create_time;
    private String create_ip;
    private String pay_time;
    private String confirm_time;
    /**购买套餐数量（默认为1） */
    private String buy_num;
    private String contents;
    /**是否是真实的(真实=y ，默认=n) */
    private String is_real;
    /**是否显示（开放=y， 关闭=n） */
    private String is_music_show;
    private String num;
    private String money;
    /**是否已打印(是=y , 否=n) */
    private String is_print;
    /**
     * Last field both written and read; a new field appended after it must also go last in both
     * writeToParcel and the Parcel constructor.
     */
    private String closed;
    /**
     * Accessors store and return the given reference unchanged; a setter called with null simply
     * clears the field, and nothing here trims or converts the value.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getAppoint_id() {
        return appoint_id;
    }

    public void setAppoint_id(String appoint_id) {
        this.appoint_id = appoint_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(String worker_id) {
        this.worker_id = worker_id;
    }

    public String getShop_worker_id() {
        return shop_worker_id;
    }

    public void setShop_worker_id(String shop_worker_id) {
        this.shop_worker_id = shop_worker_id;
    }

    public String getWorker_worker_id() {
        return worker_worker_id;
    }

    public void setWorker_worker_id(String worker_worker_id) {
        this.worker_worker_id = worker_worker_id;
    }

    public String getSeller_assign() {
        return seller_assign;
    }

    public void setSeller_assign(String seller_assign) {
        this.seller_assign = seller_assign;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getCardmoney() {
        return cardmoney;
    }

    public void setCardmoney(String cardmoney) {
        this.cardmoney = cardmoney;
    }

    public String getSvctime() {
        return svctime;
    }

    public void setSvctime(String svctime) {
        this.svctime = svctime;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public String getEnd_status() {
        return end_status;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }

    public String getEnd_create_time() {
        return end_create_time;
    }

    public void setEnd_create_time(String end_create_time) {
        this.end_create_time = end_create_time;
    }

    public String getEnd_create_ip() {
        return end_create_ip;
    }

    public void setEnd_create_ip(String end_create_ip) {
        this.end_create_ip = end_create_ip;
    }

    /**
     * Returns 0 when no creation time was ever set, since a long field cannot be null the way the
     * String fields can.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCreate_ip() {
        return create_ip;
    }

    public void setCreate_ip(String create_ip) {
        this.create_ip = create_ip;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public String getIs_music_show() {
        return is_music_show;
    }

    public void setIs_music_show(String is_music_show) {
        this.is_music_show = is_music_show;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_print() {
        return is_print;
    }

    public void setIs_print(String is_print) {
        this.is_print = is_print;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that the parcelled contents include no file descriptors, which
        // holds because only Strings and one long are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format: the nth write here must pair with the nth read in
        // the Parcel constructor, with a matching type. writeString accepts null, so unset fields
        // survive the round trip as null.
        dest.writeString(this.order_id);
        dest.writeString(this.cate_id);
        dest.writeString(this.city_id);
        dest.writeString(this.appoint_id);
        dest.writeString(this.user_id);
        dest.writeString(this.shop_id);
        dest.writeString(this.worker_id);
        dest.writeString(this.shop_worker_id);
        dest.writeString(this.worker_worker_id);
        dest.writeString(this.seller_assign);
        dest.writeString(this.card_id);
        dest.writeString(this.cardnumber);
        dest.writeString(this.cardmoney);
        dest.writeString(this.svctime);
        dest.writeString(this.addr);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.ordertype);
        // status travels as text, so the numeric codes documented on the field arrive as strings
        // such as "0" or "10" and must be compared as strings.
        dest.writeString(this.status);
        dest.writeString(this.comment_status);
        dest.writeString(this.num1);
        dest.writeString(this.need_pay);
        dest.writeString(this.end_price);
        dest.writeString(this.end_status);
        dest.writeString(this.end_create_time);
        dest.writeString(this.end_create_ip);
        // Sits between two strings; readLong must occur at exactly this position on the read side,
        // otherwise create_time and all following fields are decoded from the wrong bytes.
        dest.writeLong(this.create_time);
        dest.writeString(this.create_ip);
        dest.writeString(this.pay_time);
        dest.writeString(this.confirm_time);
        dest.writeString(this.buy_num);
        dest.writeString(this.contents);
        dest.writeString(this.is_real);
        dest.writeString(this.is_music_show);
        dest.writeString(this.num);
        dest.writeString(this.money);
        dest.writeString(this.is_print);
        dest.writeString(this.closed);
    }

    /**
     * Leaves every String null and create_time 0; callers fill the object through the setters.
     */
    public OrderDetailVo() {
    }

    /**
     * Only reached through CREATOR; it expects the Parcel to be positioned at data written by
     * writeToParcel and consumes all 38 values in order, leaving the position right after this
     * object.
     */
    protected OrderDetailVo(Parcel in) {
        this.order_id = in.readString();
        this.cate_id = in.readString();
        this.city_id = in.readString();
        this.appoint_id = in.readString();
        this.user_id = in.readString();
        this.shop_id = in.readString();
        this.worker_id = in.readString();
        this.shop_worker_id = in.readString();
        this.worker_worker_id = in.readString();
        this.seller_assign = in.readString();
        this.card_id = in.readString();
        this.cardnumber = in.readString();
        this.cardmoney = in.readString();
        this.svctime = in.readString();
        this.addr = in.readString();
        this.name = in.readString();
        this.tel = in.readString();
        this.ordertype = in.readString();
        this.status = in.readString();
        this.comment_status = in.readString();
        this.num1 = in.readString();
        this.need_pay = in.readString();
        this.end_price = in.readString();
        this.end_status = in.readString();
        this.end_create_time = in.readString();
        this.end_create_ip = in.readString();
        // Mirror of the writeLong in writeToParcel; this is the only non-String read.
        this.create_time = in.readLong();
        this.create_ip = in.readString();
        this.pay_time = in.readString();
        this.confirm_time = in.readString();
        this.buy_num = in.readString();
        this.contents = in.readString();
        this.is_real = in.readString();
        this.is_music_show = in.readString();
        this.num = in.readString();
        this.money = in.readString();
        this.is_print = in.readString();
        this.closed = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR: the platform finds it by that name when
     * rebuilding an OrderDetailVo from a Parcel, Intent extra or Bundle.
     */
    public static final Creator<OrderDetailVo> CREATOR = new Creator<OrderDetailVo>() {
        @Override
        public OrderDetailVo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so all field decoding lives in one
            // place.
            return new OrderDetailVo(source);
        }

        @Override
        public OrderDetailVo[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; the platform uses it
            // when unparcelling arrays of this type.
            return new OrderDetailVo[size];
        }
    };
}
