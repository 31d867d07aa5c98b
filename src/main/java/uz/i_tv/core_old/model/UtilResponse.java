package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class UtilResponse implements Serializable {
    @c_2("data")
    private ArrayList<Card> data;
    @c_2("update_url")
    private String update_url;
    @c_2("value")
    private String value;
    /**
     * A primitive, so it reads false when never set. update_url is a string with no such default.
     */
    @c_2("updates_available")
    private boolean updates_available;

    public ArrayList<Card> getData() {
        return data;
    }

    public String getUpdateUrl() {
        return update_url;
    }

    public String getValue() {
        return value;
    }

    public boolean isUpdateAvailable() {
        return updates_available;
    }
}
