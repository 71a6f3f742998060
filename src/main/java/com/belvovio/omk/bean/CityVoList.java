/*
 * Plain city entry of three strings: id, name and first letter.
 */
package com.belvovio.omk.bean;

public class CityVoList {

    private String city_id;
    private String name;
    private String first_letter;

    public CityVoList() {
    }

    /**
     * Name-only constructor; city_id and first_letter stay null.
     */
    public CityVoList(String name) {
        this.name = name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }
}
