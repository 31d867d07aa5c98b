/*
 * One search result group: module id and type, a title, a subscription status, and the matching
 * items as BaseModel objects. Only the title and the items can be replaced after parsing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchItem implements Serializable {
    /**
     * Plain int from the response; nothing here checks it, or module_type, against the Module
     * constants.
     */
    @SerializedName("module_id")
    private int module_id;

    @SerializedName("module_type")
    private int module_type;

    @SerializedName("title")
    private String title;

    @SerializedName("items")
    private ArrayList<BaseModel> items;

    @SerializedName("subscription_status")
    private String subscription_status;

    public ArrayList<BaseModel> getItems() {
        return items;
    }

    public int getModule_id() {
        return module_id;
    }

    public int getModule_type() {
        return module_type;
    }

    public String getSubscription_status() {
        return subscription_status;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList<BaseModel> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
