/*
 * One movie inside a compilation, where the JSON key "poster" fills poster_url.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompilationMovie implements Serializable {

    @SerializedName("title")
    String title;
    @SerializedName("poster")
    String poster_url;
    @SerializedName("poster_mini")
    String poster_mini;


    /**
     * Applies the same host check as Compilation, prefixing paths that lack a known host with the
     * portal base, while the mini poster is returned unchanged.
     */
    public String getPoster() {
        if (poster_url != null && !poster_url.isEmpty()) {
            if (poster_url.contains("http://portal.example") || poster_url.contains("hs.cdn.example") || poster_url.contains("apic.cdn.example")) {
                return poster_url;
            } else {
                return "http://portal.example" + poster_url;
            }
        }
        return "";
    }

    public String getPoster_mini() {
        return poster_mini;
    }

    public String getTitle() {
        return title;
    }
}
