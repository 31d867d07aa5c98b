/*
 * Describes one TV channel in full as Gson reads it: id, title, description, files, params and
 * programme guide. The favourite flag is extra state set through setFavorite, and getShortTitle
 * gives a clipped title for narrow labels.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class TVChannel implements Serializable {

    @SerializedName("description")
    private String description;
    /**
     * Starts as an empty Epg, so a channel parsed without an epg key still returns a guide object
     * from getEpg.
     */
    @SerializedName("epg")
    private Epg epg = new Epg();
    @SerializedName("files")
    private Files files;
    @SerializedName("id")
    private String id;
    @SerializedName("params")
    private Params params;
    @SerializedName("title")
    private String title;

    private boolean isFavorite;

    public String getDescription() {
        return description;
    }

    public Epg getEpg() {
        return epg;
    }

    public Files getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public Params getParams() {
        return params;
    }

    /**
     * Null or empty gives ''. Over 10 characters keeps the first 9 plus '...', so 'Channel One HD'
     * becomes 'Channel O...'.
     */
    public String getShortTitle() {
        if (title == null || title.isEmpty()) return "";
        if (title.length() > 10) return title.substring(0, 9) + "...";
        return title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
