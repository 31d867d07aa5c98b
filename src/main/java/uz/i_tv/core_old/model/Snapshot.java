/*
 * Holds the url of a snapshot image, read by Gson from the 'snapshot_url' key.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Snapshot implements Serializable {
    @SerializedName("snapshot_url")
    private String snapshotUrl;

    public String getSnapshotUrl() {
        return snapshotUrl;
    }
}
