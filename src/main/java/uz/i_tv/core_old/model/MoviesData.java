package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.ArrayList;

public class MoviesData {
    @c_2("total_items")
    private int totalItems;

    @c_2("items_per_page")
    private int itemsPerPage;

    /**
     * Starts as an empty list, so getMovies is non-null unless the field is overwritten with null.
     */
    @c_2("movies")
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
