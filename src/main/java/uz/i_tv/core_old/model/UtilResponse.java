/*
 * Carries a general reply that may hold a list of cards under 'data', a single 'value' string and
 * an update check, with a flag saying whether an update exists and the url to fetch it from.
 * Fields missing from a reply stay null, or false for the flag.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UtilResponse implements Serializable {
    @SerializedName("data")
    private ArrayList<Card> data;
    @SerializedName("update_url")
    private String update_url;
    @SerializedName("value")
    private String value;
    @SerializedName("updates_available")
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
