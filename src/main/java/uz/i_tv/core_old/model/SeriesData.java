/*
 * Carries a list of episodes read by Gson, with the 'series' array as Seria objects and
 * 'total_items' as a count; each stays at its default, null or zero, when its key is absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeriesData implements Serializable {
    @SerializedName("series")
    private List<Seria> serias;

    @SerializedName("total_items")
    private int totalItems;

    public List<Seria> getSerias() {
        return serias;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
