package uz.i_tv.core_old.model;

import java.io.Serializable;

/**
 * A channel's programme guide.
 */
public class Epg implements Serializable {

    /** An empty guide, used while none has been loaded for a channel. */
    public static Epg generateEpg() {
        return new Epg();
    }
}
