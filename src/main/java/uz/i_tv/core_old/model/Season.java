package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

public class Season implements Serializable {

    /**
     * The season id is a string, unlike the int ids used elsewhere.
     */
    @c_2("season_id")
    private String seasonId;

    @c_2("total_items")
    private int totalItems;

    public String getSeasonId() {
        return seasonId;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
