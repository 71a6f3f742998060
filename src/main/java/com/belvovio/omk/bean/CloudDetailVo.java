/*
 * Holder for one item's detail: photo, title, settlement price as text, a status code, a join
 * count and three timestamps.
 */
package com.belvovio.omk.bean;

/**
 * status "0" running, "1" ended, other not started; times in epoch ms.
 */
public class CloudDetailVo {

    private String photo;
    private String title;
    /**
     * Kept as a String, so any arithmetic needs parsing first.
     */
    private String settlement_price;
    private String status;
    /**
     * An int count, unlike the string fields around it.
     */
    private int join;
    private long new_bg_date;
    private long new_end_date;
    /**
     * Sent with the two dates in the same epoch-ms units, so the three can be compared directly;
     * e.g. now_time between new_bg_date and new_end_date lies inside that window.
     */
    private long now_time;

    public CloudDetailVo() {
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSettlement_price() {
        return settlement_price;
    }

    public void setSettlement_price(String settlement_price) {
        this.settlement_price = settlement_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public long getNew_bg_date() {
        return new_bg_date;
    }

    public void setNew_bg_date(long new_bg_date) {
        this.new_bg_date = new_bg_date;
    }

    public long getNew_end_date() {
        return new_end_date;
    }

    public void setNew_end_date(long new_end_date) {
        this.new_end_date = new_end_date;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }
}
