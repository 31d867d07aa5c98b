/*
 * Serializable movie compilation with a title, description, poster and movie list. The poster
 * getter turns relative paths into absolute URLs on the portal host, and the short title truncates
 * long names.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Compilation implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("description")
    String description;
    @SerializedName("poster_url")
    String poster_url;
    @SerializedName("movies_array")
    ArrayList<CompilationMovie> movies_array;


    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ArrayList<CompilationMovie> getMovies_array() {
        return movies_array;
    }

    /**
     * Keeps the value when it already contains one of the three known hosts; otherwise it treats
     * the value as a path and puts the portal base in front, so "/img/a.jpg" gets the portal
     * prefix. Null or empty gives "".
     */
    public String getPoster_url() {
        if (poster_url != null && !poster_url.isEmpty()) {
            if (poster_url.contains("http://portal.example") || poster_url.contains("hs.cdn.example") || poster_url.contains("apic.cdn.example")) {
                return poster_url;
            } else {
                return "http://portal.example" + poster_url;
            }
        }
        return "";
    }

    /**
     * Titles over ten characters keep nine plus "...", and null or empty gives "".
     */
    public String getShortTitle() {
        if (title != null && !title.isEmpty()) {
            if (title.length() > 10) {
                return title.substring(0, 9) + "...";
            } else {
                return title;
            }
        }
        return "";
    }

    public String getTitle() {
        return title;
    }
}
