package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

public class CompilationMovie implements Serializable {

    @c_2("title")
    String title;
    @c_2("poster")
    String poster_url;
    @c_2("poster_mini")
    String poster_mini;


    /**
     * Same host rule as Compilation.getPoster_url. getPoster_mini returns its value raw, with no
     * prefix.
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
