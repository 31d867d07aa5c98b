/*
 * Gson fills the private id and gif_url fields, and the getters only read them, so parsed values
 * never change.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An animated advert shown over the player.
 */
public class Gif implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("gif_url")
    private String gifUrl;

    public int getId() {
        return id;
    }

    /**
     * Null when the JSON has no gif_url key.
     */
    public String getGifUrl() {
        return gifUrl;
    }
}
