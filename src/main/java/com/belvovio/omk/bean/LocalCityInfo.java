package com.belvovio.omk.bean;

/**
 * The current city (and district) kept under Hawk "location"; also posted on the Bus when it changes.
 * A city picked without a district shows the city name as its district.
 */
public class LocalCityInfo {

    private String cityName;
    private String city_id;
    private String district;
    private String area_id;

    public LocalCityInfo() {
    }

    public LocalCityInfo(String cityName, String city_id) {
        this(cityName, city_id, cityName, null);
    }

    public LocalCityInfo(String cityName, String city_id, String district, String area_id) {
        this.cityName = cityName;
        this.city_id = city_id;
        this.district = district;
        this.area_id = area_id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
