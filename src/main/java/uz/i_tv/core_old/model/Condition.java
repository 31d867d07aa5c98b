/*
 * Holds one purchase condition that Gson reads from the JSON keys id, days, price, days_str and
 * price_str. It pairs a numeric day count and price with their ready-made display strings. Setters
 * can change the numbers afterwards, but the two strings can only be filled by deserialization.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Condition implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("days")
    private int days;
    @SerializedName("price")
    private int price;
    @SerializedName("days_str")
    private String daysString;
    @SerializedName("price_str")
    private String priceString;

    public int getDays() {
        return days;
    }

    public String getDaysString() {
        return daysString;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceString() {
        return priceString;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Prints every field for logging, with the two strings in quotes; a null string prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "Condition{" +
                "id=" + id +
                ", days=" + days +
                ", price=" + price +
                ", daysString='" + daysString + '\'' +
                ", priceString='" + priceString + '\'' +
                '}';
    }
}
