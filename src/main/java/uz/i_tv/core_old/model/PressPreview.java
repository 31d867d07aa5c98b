/*
 * List-item form of a press video read by Gson, with an int id and an int "isnew" value. Its
 * poster URL is completed the same way as in Press, while its short title puts long words on
 * separate lines.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PressPreview implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("year")
    private String year;
    @SerializedName("isnew")
    private int isnew;
    @SerializedName("is_hd")
    private String is_hd;
    @SerializedName("poster_url")
    private String poster_url;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getId() {
        return id;
    }

    public String getIs_hd() {
        return is_hd;
    }

    public int getIsnew() {
        return isnew;
    }

    /**
     * A null value gives ""; a value containing none of the three host strings gets the first one
     * prepended.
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
     * Each space-separated word is followed by a newline if it is longer than 4 characters,
     * otherwise by a space, so the result always ends in a separator. For example, "Daily news of
     * the day" gives "Daily\nnews of the day ".
     */
    public String getShortTitle() {
        if ((title == null || title.isEmpty())) {
            return "";
        } else {
            String[] s = title.split(" ");
            StringBuilder sb = new StringBuilder();
            for (String value : s) {
                sb.append(value);
                if (value.length() > 4) sb.append("\n");
                else sb.append(" ");
            }
            return sb.toString();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }
}
