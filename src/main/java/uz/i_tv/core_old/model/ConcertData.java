package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.ArrayList;

public class ConcertData {

    /**
     * Starts as an empty list. itemsPerPage and totalItems stay 0 until set.
     */
    @c_2("concerts")
    private ArrayList<ConcertPreview> concertPreviews = new ArrayList<>();

    @c_2("items_per_page")
    private int itemsPerPage;

    @c_2("total_items")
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
