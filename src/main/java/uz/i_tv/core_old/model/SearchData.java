/*
 * Gson holder for a list of SearchItem read from the "search" key; the getter returns null when
 * that key is missing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchData implements Serializable {
    @SerializedName("search")
    private ArrayList<SearchItem> searchItemArrayList;

    public ArrayList<SearchItem> getSearchItemArrayList() {
        return searchItemArrayList;
    }
}
