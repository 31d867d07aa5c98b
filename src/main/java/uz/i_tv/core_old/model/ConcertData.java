/*
 * Gson page of concert previews with per-page and total counts. The list starts empty, so it stays
 * non-null when the key is missing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConcertData {

    @SerializedName("concerts")
    private ArrayList<ConcertPreview> concertPreviews = new ArrayList<>();

    @SerializedName("items_per_page")
    private int itemsPerPage;

    @SerializedName("total_items")
    private int totalItems;

    public ArrayList<ConcertPreview> getConcertPreviews() {
        return concertPreviews;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
