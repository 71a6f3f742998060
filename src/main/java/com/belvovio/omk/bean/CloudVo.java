/*
 * List entry for an item, keyed by goods_id, with two int counts next to the string fields.
 */
package com.belvovio.omk.bean;

/**
 * price is the participant cap (0 = unlimited), join the number joined.
 */
public class CloudVo {

    private String goods_id;
    private String title;
    private String photo;
    /**
     * A String here, unlike the int price below.
     */
    private String settlement_price;
    private int join;
    /**
     * e.g. price 100 and join 40 leaves 60 places; price 0 has no cap, so there is no remaining
     * count to show.
     */
    private int price;

    public CloudVo() {
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSettlement_price() {
        return settlement_price;
    }

    public void setSettlement_price(String settlement_price) {
        this.settlement_price = settlement_price;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
