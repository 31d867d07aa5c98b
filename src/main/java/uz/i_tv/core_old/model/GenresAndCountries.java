/*
 * Gson-mapped lists of genre and country KeyValueObject entries, returned as parsed. Unlike
 * Filters it has no labels and is not Serializable.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenresAndCountries {
    @SerializedName("genres")
    private ArrayList<KeyValueObject> genres;
    @SerializedName("countries")
    private ArrayList<KeyValueObject> countries;

    public ArrayList<KeyValueObject> getCountries() {
        return countries;
    }
    public ArrayList<KeyValueObject> getGenres() {
        return genres;
    }
}
