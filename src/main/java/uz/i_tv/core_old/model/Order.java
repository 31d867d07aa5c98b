/*
 * One order entry read by Gson, with all five values kept as raw strings; no parsing or formatting
 * happens in this class.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String status;
    /**
     * Filled from the "created_at" key and returned unparsed by getDate.
     */
    @SerializedName("created_at")
    private String date;
    @SerializedName("response")
    private String response;
    @SerializedName("comment")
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
