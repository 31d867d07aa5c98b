/*
 * Holds the filter choices a catalogue offers, which Gson reads from the genres, countries and
 * labels keys as lists of KeyValueObject pairs. Each list is returned as parsed and is null when
 * its key is missing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Filters implements Serializable {
    @SerializedName("genres")
    private List<KeyValueObject> genres;

    @SerializedName("countries")
    private List<KeyValueObject> countries;

    @SerializedName("labels")
    private List<KeyValueObject> labels;

    public List<KeyValueObject> getCountries() {
        return countries;
    }

    public List<KeyValueObject> getGenres() {
        return genres;
    }

    public List<KeyValueObject> getLabels() {
        return labels;
    }
}
