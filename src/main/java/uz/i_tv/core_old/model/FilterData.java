/*
 * Gson wrapper for the filters JSON key that gives access to the Filters inside; it is null when
 * the key is absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterData implements Serializable {
    @SerializedName("filters")
    private Filters filters;

    public Filters getFilters() {
        return filters;
    }
}
