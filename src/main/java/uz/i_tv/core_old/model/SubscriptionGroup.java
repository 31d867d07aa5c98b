/*
 * Groups tariff conditions under one tariff group: Gson reads the group id, name and description,
 * and the 'tarif_conditions' array as Subscription objects. The static getCurrentTariff uses none
 * of these fields and searches a separate list of Tariff objects.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscriptionGroup implements Serializable {
    @SerializedName("tarif_group_description")
    private String description;
    @SerializedName("id")
    private long id;
    @SerializedName("tarif_group_name")
    private String name;
    @SerializedName("tarif_conditions")
    private ArrayList<Subscription> subscriptions;

    /**
     * Returns the first tariff, in list order, whose conditions contain the given condition as
     * judged by contains. Returns null when either argument is null or no tariff matches.
     */
    public static Tariff getCurrentTariff(ArrayList<Tariff> tariffs, Condition condition) {
        if (tariffs == null || condition == null) return null;
        for (Tariff tariff : tariffs) {
            if (tariff.getConditions().contains(condition))
                return tariff;
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Subscription> getSubscriptions() {
        return subscriptions;
    }
}
