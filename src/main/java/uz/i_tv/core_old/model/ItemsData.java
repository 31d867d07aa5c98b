/*
 * Gson wrapper for the items key that holds the home-screen rows as a list of HomeItem; it is null
 * when absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemsData implements Serializable {
    @SerializedName("items")
    private List<HomeItem> items;

    public List<HomeItem> getItems() {
        return items;
    }
}
