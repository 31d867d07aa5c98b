/*
 * Press video details from Gson, all kept as strings, including the id and the HD marker. Two
 * getters derive display values: a full poster URL and a shortened title.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Press implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("title_eng")
    private String title_eng;
    @SerializedName("year")
    private String year;
    @SerializedName("is_hd")
    private String is_hd;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("poster_url")
    private String poster_url;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getId() {
        return id;
    }

    public String getIs_hd() {
        return is_hd;
    }

    /**
     * A null value gives an empty string. A URL containing none of the three host strings is
     * treated as a relative path and gets the first one prepended. Any other URL is returned
     * unchanged.
     */
    public String getPoster_url() {
        if (poster_url == null) {
            return "";
        } else if (!poster_url.contains("http://portal.example") &&
                !poster_url.contains("stream.media.example") &&
                !poster_url.contains("images.media.example"))
            return "http://portal.example" + poster_url;
        else
            return poster_url;
    }

    /**
     * Titles longer than 10 characters become their first 9 characters plus "...", so "Evening
     * News Today" gives "Evening N...". A title of exactly 10 characters is returned whole, and
     * null or empty gives "".
     */
    public String getShortTitle() {
        if ((title == null || title.isEmpty())) {
            return "";
        } else {
            return title.length() > 10 ? title.substring(0, 9) + "..." : title;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_eng() {
        return title_eng;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getYear() {
        return year;
    }
}
