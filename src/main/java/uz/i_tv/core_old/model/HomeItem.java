package uz.i_tv.core_old.model;

import dd.JsonName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One home-screen row: title, subtitle, module id and type, the entries under list, and a
 * subscription status string.
 */
public class HomeItem implements Serializable {
    @JsonName("title")
    private String title;

    @JsonName("sub_title")
    private String subTitle;

    @JsonName("module_id")
    private int moduleId;

    @JsonName("module_type")
    private int moduleType;

    @JsonName("list")
    private ArrayList<HomeSubItem> subItems;

    @JsonName("subscription_status")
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
