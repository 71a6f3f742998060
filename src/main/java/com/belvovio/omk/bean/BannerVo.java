package com.belvovio.omk.bean;

/**
 * type is shop / cloud / integral / appoint; type_id the id of that item (may be empty).
 */
public class BannerVo {

    private String photo;
    private String type;
    private String type_id;

    public BannerVo() {
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
