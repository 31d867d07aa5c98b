/*
 * Same shape as CurrentEpg: Gson maps the current and next keys to guide entries. Neither can be
 * changed after parsing, and each is null when absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Live implements Serializable {
    @SerializedName("current")
    private EpgItem current;
    @SerializedName("next")
    private EpgItem next;

    public EpgItem getCurrent() {
        return current;
    }

    public EpgItem getNext() {
        return next;
    }
}
