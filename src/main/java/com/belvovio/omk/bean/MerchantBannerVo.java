package com.belvovio.omk.bean;

public class MerchantBannerVo {

    private String photo;

    public MerchantBannerVo() {
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
