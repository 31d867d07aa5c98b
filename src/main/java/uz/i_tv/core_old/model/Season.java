/*
 * One season entry from Gson: its id as a string under "season_id" and its item count under
 * "total_items", which is 0 when missing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Season implements Serializable {

    @SerializedName("season_id")
    private String seasonId;

    @SerializedName("total_items")
    private int totalItems;

    public String getSeasonId() {
        return seasonId;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
