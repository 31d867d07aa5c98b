/*
 * Describes an artist as Gson reads it: id, title, poster, a genres string and counts of albums
 * and singles. Apart from plain getters, getShortTitle gives a clipped title for narrow labels.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Singer implements Serializable {
    @SerializedName("albums_count")
    private int albums_count;
    @SerializedName("artist_genres")
    private String artist_genres;
    @SerializedName("id")
    private String id;
    @SerializedName("poster")
    private String poster;
    @SerializedName("singles_count")
    private int singles_count;
    @SerializedName("title")
    private String title;

    public int getAlbums_count() {
        return albums_count;
    }

    public String getArtist_genres() {
        return artist_genres;
    }

    public String getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    /**
     * Null or empty titles give an empty string. Titles over 10 characters keep their first 9 plus
     * '...', so an 11-character title comes back 12 characters long. A title of exactly 10 is
     * returned unchanged.
     */
    public String getShortTitle() {
        if (title == null || title.isEmpty()) return "";
        if (title.length() > 10) return title.substring(0, 9) + "...";
        return title;
    }

    public int getSingles_count() {
        return singles_count;
    }

    public String getTitle() {
        return title;
    }
}
