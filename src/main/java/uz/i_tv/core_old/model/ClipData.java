/*
 * Gson page of clips holding the clip list plus per-page and total counts for paging. The list
 * starts empty, so it is non-null unless the JSON sets "clips" to null.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClipData {

    @SerializedName("clips")
    private ArrayList<ClipPreview> clips = new ArrayList<>();

    @SerializedName("items_per_page")
    private int itemsPerPage;

    @SerializedName("total_items")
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
