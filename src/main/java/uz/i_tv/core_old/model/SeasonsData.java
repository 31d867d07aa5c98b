/*
 * Gson holder for the "seasons" array, returned as a List of Season, or null when the key is
 * absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeasonsData implements Serializable {

    @SerializedName("seasons")
    private List<Season> seasonList;

    public List<Season> getSeasonList() {
        return seasonList;
    }
}
