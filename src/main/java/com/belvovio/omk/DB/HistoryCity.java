package com.belvovio.omk.DB;

/**
 * A city picked in the city picker, kept in the local database (key cityId) and posted on the Bus.
 */
public class HistoryCity {

    private String name;
    private String cityId;
    private long createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
