/*
 * Serializable pair of a message and a favourite flag, read from the JSON keys "message" and
 * "isFav" or built through the constructor.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BooleanMessage implements Serializable {

    @SerializedName("isFav")
    private boolean isFav;

    @SerializedName("message")
    private String message;

    /**
     * Argument order is message first, then the flag.
     */
    public BooleanMessage(String message, boolean isFav) {
        this.message = message;
        this.isFav = isFav;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
