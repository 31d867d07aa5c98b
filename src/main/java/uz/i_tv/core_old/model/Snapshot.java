package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

/**
 * Holds only the snapshot image URL, returned unchanged.
 */
public class Snapshot implements Serializable {
    @c_2("snapshot_url")
    private String snapshotUrl;

    public String getSnapshotUrl() {
        return snapshotUrl;
    }
}
