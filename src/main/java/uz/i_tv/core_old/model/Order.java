package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

public class Order implements Serializable {
    @c_2("title")
    private String title;
    @c_2("status")
    private String status;
    /**
     * The creation time is kept as the raw string. Nothing here parses or validates it.
     */
    @c_2("created_at")
    private String date;
    @c_2("response")
    private String response;
    /**
     * Every field is a string with no default, so any getter may return null.
     */
    @c_2("comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
