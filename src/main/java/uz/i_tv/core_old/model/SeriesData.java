package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * An episode list plus a total count that is supplied separately.
 */
public class SeriesData implements Serializable {
    @c_2("series")
    private List<Seria> serias;

    @c_2("total_items")
    private int totalItems;

    public List<Seria> getSerias() {
        return serias;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
