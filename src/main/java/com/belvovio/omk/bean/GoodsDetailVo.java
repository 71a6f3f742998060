package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GoodsDetailVo implements Parcelable {

    private String appoint_id;
    private String title;
    private String photo;
    private List<String> thumb;
    private double price;
    private String unit;
    private String yuyue_num;
    private String intro;
    private String cate_name;
    private String biz_time;
    private String user_name;
    private String tishi;
    private String contents;

    public GoodsDetailVo() {
    }

    public String getAppoint_id() {
        return appoint_id;
    }

    public void setAppoint_id(String appoint_id) {
        this.appoint_id = appoint_id;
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

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getYuyue_num() {
        return yuyue_num;
    }

    public void setYuyue_num(String yuyue_num) {
        this.yuyue_num = yuyue_num;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getBiz_time() {
        return biz_time;
    }

    public void setBiz_time(String biz_time) {
        this.biz_time = biz_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTishi() {
        return tishi;
    }

    public void setTishi(String tishi) {
        this.tishi = tishi;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    protected GoodsDetailVo(Parcel in) {
        appoint_id = in.readString();
        title = in.readString();
        photo = in.readString();
        thumb = in.createStringArrayList();
        price = in.readDouble();
        unit = in.readString();
        yuyue_num = in.readString();
        intro = in.readString();
        cate_name = in.readString();
        biz_time = in.readString();
        user_name = in.readString();
        tishi = in.readString();
        contents = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appoint_id);
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeStringList(thumb);
        dest.writeDouble(price);
        dest.writeString(unit);
        dest.writeString(yuyue_num);
        dest.writeString(intro);
        dest.writeString(cate_name);
        dest.writeString(biz_time);
        dest.writeString(user_name);
        dest.writeString(tishi);
        dest.writeString(contents);
    }

    public static final Creator<GoodsDetailVo> CREATOR = new Creator<GoodsDetailVo>() {
        @Override
        public GoodsDetailVo createFromParcel(Parcel source) {
            return new GoodsDetailVo(source);
        }

        @Override
        public GoodsDetailVo[] newArray(int size) {
            return new GoodsDetailVo[size];
        }
    };
}
