/*
 * Holds the video url of a trailer, read by Gson from the 'video_url' key.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Trailer implements Serializable {
    @SerializedName("video_url")
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
