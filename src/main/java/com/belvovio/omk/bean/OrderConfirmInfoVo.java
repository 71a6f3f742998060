/*
 * Groups the values of an order confirmation: a status, an order id, a count, a nested OrderInfo
 * under data, and the booked item as an AppointVo. Card and discount amounts are declared after
 * the accessors. Every value passes through its setter unchecked.
 */
package com.belvovio.omk.bean;

public class OrderConfirmInfoVo {

    private String status;
    private String card_id_str;
    private String order_id;
    private String num;
    private OrderInfo data;


    /**
     * Reuses the Parcelable AppointVo, so this part can be passed to another component on its own
     * even though this class is not Parcelable.
     */
    private AppointVo appoint_info;

    public String getCard_id_str() {
        return card_id_str;
    }

    public void setCard_id_str(String card_id_str) {
        this.card_id_str = card_id_str;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public AppointVo getAppoint_info() {
        return appoint_info;
    }

    public void setAppoint_info(AppointVo appoint_info) {
        this.appoint_info = appoint_info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }

    /**
     * These amounts are strings, so any arithmetic on them needs parsing and a rule for null or
     * non-numeric values.
     */
    private String cards_num;
    private String discount_money;
    private String card_money;


    public String getCards_num() {
        return cards_num;
    }

    public void setCards_num(String cards_num) {
        this.cards_num = cards_num;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }


}
