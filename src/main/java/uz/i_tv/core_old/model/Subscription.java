/*
 * Describes one purchasable subscription condition, with its id read from 'condition_id' along
 * with name, days and a whole-number price. getNumberPrice gives the raw price, while getPrice
 * turns it into text with the UZS code, which getNamePrice and getPricePretty extend.
 */
package uz.i_tv.core_old.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import uz.i_tv.core_old.R;

public class Subscription implements Serializable {
    @SerializedName("days")
    private String days;
    @SerializedName("condition_id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private long price;

    public String getDays() {
        return days;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePrice() {
        return getName() + " " + getPrice();
    }

    public long getNumberPrice() {
        return price;
    }

    /**
     * A price of 50000 gives '50000 UZS', with no grouping or decimals added.
     */
    public String getPrice() {
        return price + " UZS";
    }

    /**
     * Result is the localized pricePrefix string, a space, then the text of getPrice.
     */
    public String getPricePretty(Context context) {
        return context.getResources().getString(R.string.pricePrefix) + " " + getPrice();
    }
}
