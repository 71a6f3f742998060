/*
 * Holds one appointment-style record as 31 string fields plus a double price, and makes it
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order and with the same types. CREATOR calls that
 * constructor to rebuild an instance, and it also allocates typed arrays. No value is checked:
 * setters store whatever they receive, and any string left unset stays null and is written as
 * null.
 */
package com.belvovio.omk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointVo implements Parcelable {

	private String appoint_id;
	private String num;
	private String cate_id;
	private String city_id;
	private String area_id;
	private String business_id;
	private String shop_id;
	/**
	 * Coordinates are kept as strings, so any numeric use has to parse them first and handle null
	 * or malformed text itself.
	 */
	private String lng;
	private String lat;
	private String title;
	private String intro;
	/**
	 * The only primitive field: it is 0.0 until set, and it is written with writeDouble rather
	 * than writeString, so its position in the parcel stream has to match readDouble exactly.
	 */
	private double price;
	private String unit;
	private String gongju;
	private String photo;
	private String thumb;
	private String user_name;
	private String user_mobile;
	private String biz_time;
	private String end_date;
	private String contents;
	private String yuyue_num;
	private String is_orders;
	private String views;
	private String audit;
	private String closed;
	private String home_status;
	private String minimum;
	private String merchant_sort;
	private String sort;
	private String lead_time;
	private String d;

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getAppoint_id() {
		return appoint_id;
	}

	public void setAppoint_id(String appoint_id) {
		this.appoint_id = appoint_id;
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

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getBusiness_id() {
		return business_id;
	}

	public void setBusiness_id(String business_id) {
		this.business_id = business_id;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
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

	public String getGongju() {
		return gongju;
	}

	public void setGongju(String gongju) {
		this.gongju = gongju;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_mobile() {
		return user_mobile;
	}

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}

	public String getBiz_time() {
		return biz_time;
	}

	public void setBiz_time(String biz_time) {
		this.biz_time = biz_time;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getYuyue_num() {
		return yuyue_num;
	}

	public void setYuyue_num(String yuyue_num) {
		this.yuyue_num = yuyue_num;
	}

	public String getIs_orders() {
		return is_orders;
	}

	public void setIs_orders(String is_orders) {
		this.is_orders = is_orders;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public String getAudit() {
		return audit;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public String getClosed() {
		return closed;
	}

	public void setClosed(String closed) {
		this.closed = closed;
	}

	public String getHome_status() {
		return home_status;
	}

	public void setHome_status(String home_status) {
		this.home_status = home_status;
	}

	public String getMinimum() {
		return minimum;
	}

	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}

	public String getMerchant_sort() {
		return merchant_sort;
	}

	public void setMerchant_sort(String merchant_sort) {
		this.merchant_sort = merchant_sort;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getLead_time() {
		return lead_time;
	}

	public void setLead_time(String lead_time) {
		this.lead_time = lead_time;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	/**
	 * Returning 0 declares that the parcel carries no file descriptors, which holds because only
	 * strings and a double are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write sequence is the parcel format. The constructor below reads the same 32 values
		// in the same order, and a Parcel keeps no field names, so the order is the only link
		// between the two. If one side is reordered or gains a field, every later read shifts. For
		// example, a string read where the double sits consumes the wrong bytes, and all following
		// fields come back wrong. A new field has to be added at the same place on both sides.
		dest.writeString(this.appoint_id);
		dest.writeString(this.cate_id);
		dest.writeString(this.city_id);
		dest.writeString(this.area_id);
		dest.writeString(this.business_id);
		dest.writeString(this.shop_id);
		dest.writeString(this.lng);
		dest.writeString(this.lat);
		dest.writeString(this.title);
		dest.writeString(this.intro);
		// The double sits between strings, so a type mismatch here would misalign every field from
		// unit onward.
		dest.writeDouble(this.price);
		dest.writeString(this.unit);
		dest.writeString(this.gongju);
		dest.writeString(this.photo);
		dest.writeString(this.thumb);
		dest.writeString(this.user_name);
		dest.writeString(this.user_mobile);
		dest.writeString(this.biz_time);
		dest.writeString(this.end_date);
		dest.writeString(this.contents);
		dest.writeString(this.yuyue_num);
		dest.writeString(this.is_orders);
		dest.writeString(this.views);
		dest.writeString(this.audit);
		dest.writeString(this.closed);
		dest.writeString(this.home_status);
		dest.writeString(this.minimum);
		dest.writeString(this.merchant_sort);
		dest.writeString(this.sort);
		dest.writeString(this.lead_time);
		dest.writeString(this.d);
		// num is written last even though it is declared second. The constructor also reads it
		// last, so the two sides stay aligned.
		dest.writeString(this.num);
	}

	/**
	 * Leaves every string null and price at 0.0. It suits code that fills the fields through
	 * setters.
	 */
	public AppointVo() {
	}

	/**
	 * Mirrors writeToParcel one-for-one: 31 readString calls and one readDouble, in the same
	 * sequence. Because it is protected, outside code rebuilds instances through CREATOR.
	 */
	protected AppointVo(Parcel in) {
		this.appoint_id = in.readString();
		this.cate_id = in.readString();
		this.city_id = in.readString();
		this.area_id = in.readString();
		this.business_id = in.readString();
		this.shop_id = in.readString();
		this.lng = in.readString();
		this.lat = in.readString();
		this.title = in.readString();
		this.intro = in.readString();
		this.price = in.readDouble();
		this.unit = in.readString();
		this.gongju = in.readString();
		this.photo = in.readString();
		this.thumb = in.readString();
		this.user_name = in.readString();
		this.user_mobile = in.readString();
		this.biz_time = in.readString();
		this.end_date = in.readString();
		this.contents = in.readString();
		this.yuyue_num = in.readString();
		this.is_orders = in.readString();
		this.views = in.readString();
		this.audit = in.readString();
		this.closed = in.readString();
		this.home_status = in.readString();
		this.minimum = in.readString();
		this.merchant_sort = in.readString();
		this.sort = in.readString();
		this.lead_time = in.readString();
		this.d = in.readString();
		this.num = in.readString();
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels, so the name
	 * and modifiers cannot change.
	 */
	public static final Parcelable.Creator<AppointVo> CREATOR = new Parcelable.Creator<AppointVo>() {
		@Override
		public AppointVo createFromParcel(Parcel source) {
			return new AppointVo(source);
		}

		@Override
		public AppointVo[] newArray(int size) {
			// Returns an array of the given size filled with nulls, as the Parcelable contract
			// requires.
			return new AppointVo[size];
		}
	};
}
