package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tariff with the purchase conditions it offers.
 */
public class Tariff implements Serializable {
    @SerializedName("tarif_conditions")
    private ArrayList<Condition> conditions;

    public ArrayList<Condition> getConditions() {
        return conditions;
    }
}
