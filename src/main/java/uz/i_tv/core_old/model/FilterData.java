package uz.i_tv.core_old.model;

import dd.JsonName;

import java.io.Serializable;

/**
 * Holds the object under the filters key.
 */
public class FilterData implements Serializable {
    @JsonName("filters")
    private Filters filters;

    public Filters getFilters() {
        return filters;
    }
}
