package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchData implements Serializable {
    /**
     * There is no initializer, so the getter may return null.
     */
    @c_2("search")
    private ArrayList<SearchItem> searchItemArrayList;

    public ArrayList<SearchItem> getSearchItemArrayList() {
        return searchItemArrayList;
    }
}
