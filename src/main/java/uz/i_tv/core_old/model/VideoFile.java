/*
 * Describes a playable video file as Gson reads it: its id, stream url, pattern url, a seconds
 * count, and lists of audio tracks and quality levels. Setters for the id, seconds and url let
 * code adjust a file after parsing.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class VideoFile implements Serializable {
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("pattern_url")
    private String patternUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("file_id")
    private int fileId;
    /**
     * Audio choices come from 'audio_tracks', and quality choices from 'quality_levels' go into
     * videoTracks. Both are TrackModel lists and stay null when absent.
     */
    @SerializedName("audio_tracks")
    private ArrayList<TrackModel> audioTracks;
    @SerializedName("quality_levels")
    private ArrayList<TrackModel> videoTracks;


    public ArrayList<TrackModel> getAudioTracks() {
        return audioTracks;
    }

    public int getFileId() {
        return fileId;
    }

    public String getPatternUrl() {
        return patternUrl;
    }

    public int getSeconds() {
        return seconds;
    }

    public ArrayList<TrackModel> getVideoTracks() {
        return videoTracks;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
    public void setVideoUrl(String url) {
        videoUrl = url;
    }

}
