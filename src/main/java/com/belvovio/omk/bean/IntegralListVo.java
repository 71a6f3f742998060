package com.belvovio.omk.bean;

/**
 * One balance / points / prestige log row; num is the signed change (e.g. "+10"), create_time in epoch ms.
 */
public class IntegralListVo {

    private String intro;
    private String num;
    private long create_time;

    public IntegralListVo() {
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
