package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.ArrayList;

public class ClipData {

    /**
     * Starts as an empty list, so getClips is non-null unless a null is assigned.
     */
    @c_2("clips")
    private ArrayList<ClipPreview> clips = new ArrayList<>();

    @c_2("items_per_page")
    private int itemsPerPage;

    @c_2("total_items")
    private int totalItems;

    public ArrayList<ClipPreview> getClips() {
        return clips;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
