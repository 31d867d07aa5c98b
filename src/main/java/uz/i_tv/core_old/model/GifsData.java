/*
 * Gson wrapper exposing the gifs JSON key as a list of Gif objects; it is null when the key is
 * absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GifsData implements Serializable {
    @SerializedName("gifs")
    private List<Gif> gifList;

    public List<Gif> getGifList() {
        return gifList;
    }
}
