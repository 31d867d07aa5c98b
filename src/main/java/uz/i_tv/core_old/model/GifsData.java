package uz.i_tv.core_old.model;

import dd.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the list under the gifs key.
 */
public class GifsData implements Serializable {
    @JsonName("gifs")
    private List<Gif> gifList;

    public List<Gif> getGifList() {
        return gifList;
    }
}
