package uz.i_tv.core_old.model;

import dd.JsonName;

import java.io.Serializable;

/**
 * Current and next programme guide entries; same shape as Live.
 */
public class CurrentEpg implements Serializable {

    @JsonName("current")
    private EpgItem current;
    @JsonName("next")
    private EpgItem next;

    public EpgItem getCurrent() {
        return current;
    }

    public EpgItem getNext() {
        return next;
    }
}
