/*
 * Describes one tariff entry as Gson reads it: id, name, purchase and reminder text, the price as
 * both a number and a ready-made string, and the days as text. The same type fills the active,
 * bought and renewal lists of the tariff wrappers.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class TariffActive {
    @SerializedName("bought")
    private String bought;

    @SerializedName("days_str")
    private String daysString;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private int price;

    @SerializedName("price_str")
    private String priceString;

    @SerializedName("reminder")
    private String reminder;

    public String getBought() {
        return bought;
    }

    public String getDaysString() {
        return daysString;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getReminder() {
        return reminder;
    }
}
