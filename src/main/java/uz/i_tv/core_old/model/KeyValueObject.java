/*
 * Id-and-name pair that Filters and GenresAndCountries use for genre, country and label entries.
 * Gson fills it, or the two-argument constructor builds it directly.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValueObject implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("total_episodes")
    private String total_episodes;

    @SerializedName("label")
    private String label;

    public KeyValueObject(){}

    /**
     * Copies the name into title as well, so getName returns the same text either way.
     */
    public KeyValueObject(int id, String name){
        this.id = id;
        this.name = name;
        title = name;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Prefers title over name and falls back to name only when title is null, even if title is
     * empty.
     */
    public String getName() {
        return title == null ? this.name : title;
    }

    /**
     * When total_episodes is non-empty, appends the count in parentheses and the word серий, so
     * Season 1 with 8 gives "Season 1 (8) серий". Otherwise it returns the bare name. It reads
     * name, never title.
     */
    public String getSeasonName() {
        if (total_episodes != null && !total_episodes.isEmpty()){
            return name + " (" + total_episodes + ") серий";
        }else {
            return name;
        }
    }

    public String getTotal_episodes() {
        return total_episodes;
    }
}
