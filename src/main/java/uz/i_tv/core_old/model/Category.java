/*
 * Serializable category with an id, a title and a type whose known values are the TYPE_ constants;
 * ID_ALL names category id 1.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Category implements Serializable {

    public static final int ID_ALL = 1;

    public static final int TYPE_CONCERTS_LIVE = 1;
    public static final int TYPE_MUSIC_ALBUMS = 2;
    public static final int TYPE_MUSIC_TRACKS = 3;
    public static final int TYPE_MUSIC_SINGERS = 4;
    public static final int TYPE_MUSIC_LIBRARY = 5;

    @SerializedName("category_type")
    private int type;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Leaves title null and type 0, which matches none of the TYPE_ constants.
     */
    public Category(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Type stays 0 here as well.
     */
    public Category(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
