package com.belvovio.omk.bean;

import java.util.List;

/**
 * A shop category with its sub-categories (Home/Apindex/shopCate), kept under Hawk "merchant_type".
 */
public class MerchantTypeVo {

    private String cate_id;
    private String cate_name;
    private List<MerchantTypeVo> cat;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public List<MerchantTypeVo> getCat() {
        return cat;
    }

    public void setCat(List<MerchantTypeVo> cat) {
        this.cat = cat;
    }
}
