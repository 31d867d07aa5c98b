/*
 * One home-screen row deserialized by Gson: its title, subtitle, module id and type, subscription
 * status, and the HomeSubItem entries it shows. The JSON list key maps to subItems. Nothing can be
 * changed after parsing; each getter returns its field as parsed.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeItem implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("module_id")
    private int moduleId;

    @SerializedName("module_type")
    private int moduleType;

    @SerializedName("list")
    private ArrayList<HomeSubItem> subItems;

    @SerializedName("subscription_status")
    private String subscriptionStatus;

    public int getModuleId() {
        return moduleId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public ArrayList<HomeSubItem> getSubItems() {
        return subItems;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getTitle() {
        return title;
    }
}
