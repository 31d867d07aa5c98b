/*
 * One page of movie previews from Gson, together with the total item count and the page size that
 * the response reports.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoviesData {
    @SerializedName("total_items")
    private int totalItems;

    @SerializedName("items_per_page")
    private int itemsPerPage;

    /**
     * Starts as an empty list, so getMovies gives an empty list rather than null if the response
     * omits "movies".
     */
    @SerializedName("movies")
    private ArrayList<MoviePreview> movies = new ArrayList<>();

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public ArrayList<MoviePreview> getMovies() {
        return movies;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
