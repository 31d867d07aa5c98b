/*
 * Set of boolean flags describing a content item (quality levels, new, favorite, free, live,
 * bought and others), each mapped by Gson from an "is_*" key. Every flag is a primitive boolean,
 * so a key missing from the response reads as false. Six flags also have setters, so callers can
 * change them after parsing; the others change only through parsing.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Params implements Serializable {

    @SerializedName("is_sd")
    private boolean isSd;

    @SerializedName("is_hd")
    private boolean isHd;

    @SerializedName("is_3d")
    private boolean is3d;

    @SerializedName("is_4k")
    private boolean is4k;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("is_favorite")
    private boolean isFavorite;

    @SerializedName("is_free")
    private boolean isFree;

    @SerializedName("is_tvshow")
    private boolean isTvShow;

    @SerializedName("is_live")
    private boolean isLive;

    @SerializedName("is_bought")
    private boolean isBought;

    @SerializedName("is_amedia")
    private boolean isAmedia;

    @SerializedName("is_fhd")
    private boolean isFullHD;

    @SerializedName("is_uhd")
    private boolean isUHD;

    /**
     * The only public flag, and the only one with no getter; toString also leaves it out.
     */
    @SerializedName("is_read")
    public boolean isRead;

    public boolean is3d() {
        return is3d;
    }

    public boolean is4k() {
        return is4k;
    }

    public boolean isAmedia() {
        return isAmedia;
    }

    public boolean isBought() {
        return isBought;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isFullHD() {
        return isFullHD;
    }

    public boolean isHd() {
        return isHd;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isSd() {
        return isSd;
    }

    public boolean isTvShow() {
        return isTvShow;
    }

    public boolean isUHD() {
        return isUHD;
    }

    /**
     * Setters exist only for amedia, bought, free, fullHD, hd and UHD; sd, 3d, 4k, new, favorite,
     * tvShow and live have none.
     */
    public void setAmedia(boolean amedia) {
        isAmedia = amedia;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setFullHD(boolean fullHD) {
        isFullHD = fullHD;
    }

    public void setHd(boolean hd) {
        isHd = hd;
    }

    public void setUHD(boolean UHD) {
        isUHD = UHD;
    }

    /**
     * Prints thirteen flags in a fixed order. isRead is not included, so its value never appears
     * in this string.
     */
    @Override
    public String toString() {
        return "Params{" +
                "isSd=" + isSd +
                ", isHd=" + isHd +
                ", is3d=" + is3d +
                ", is4k=" + is4k +
                ", isNew=" + isNew +
                ", isFree=" + isFree +
                ", isTvShow=" + isTvShow +
                ", isLive=" + isLive +
                ", isBought=" + isBought +
                ", isFavorite=" + isFavorite +
                ", isAmedia=" + isAmedia +
                ", isFullHD=" + isFullHD +
                ", isUHD=" + isUHD +
                '}';
    }
}
