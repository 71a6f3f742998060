package com.belvovio.omk.bean;

/**
 * state: "0" unused, "1" used, "2" expired.
 */
public class CouponVo {

    private String title;
    private String cardmoney;
    private String end_date;
    private String state;

    public CouponVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCardmoney() {
        return cardmoney;
    }

    public void setCardmoney(String cardmoney) {
        this.cardmoney = cardmoney;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
