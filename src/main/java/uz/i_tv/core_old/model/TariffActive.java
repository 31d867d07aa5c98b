package uz.i_tv.core_old.model;

import dd.c_2;

/**
 * price is the raw number, while priceString and daysString come ready-formatted. Neither form is
 * derived from the other here.
 */
public class TariffActive {
    @c_2("bought")
    private String bought;

    @c_2("days_str")
    private String daysString;

    @c_2("id")
    private int id;

    @c_2("name")
    private String name;

    @c_2("price")
    private int price;

    @c_2("price_str")
    private String priceString;

    @c_2("reminder")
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
