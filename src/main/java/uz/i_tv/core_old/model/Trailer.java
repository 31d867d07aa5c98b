package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

/**
 * Holds only the trailer video URL, returned unchanged.
 */
public class Trailer implements Serializable {
    @c_2("video_url")
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
