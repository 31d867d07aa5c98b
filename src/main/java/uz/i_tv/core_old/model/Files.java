/*
 * Gson-mapped media bundle for a title or channel. It holds playback links (video, stream,
 * timeshift, track, download), one VideoFile per quality, a format list, audio and quality tracks,
 * artwork URLs, snapshots, trailers and ads. Most getters return their field as parsed, so absent
 * keys come back as null; getPosterUrl swaps null for an empty string, and getVideoFormat searches
 * the format list by quality name. A few setters let callers patch URLs and track lists after
 * parsing. The Keep annotation keeps the fields and their names intact through code shrinking.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Files implements Serializable {

    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Maps the JSON key list. getVideoFormat searches it, and getAllVideoFormats exposes the whole
     * list.
     */
    @SerializedName("list")
    private ArrayList<VideoFormat> videoFormats;

    @SerializedName("seconds")
    private int seconds;

    @SerializedName("android_icon_url")
    private String androidIconUrl;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("poster_url")
    private String posterUrl;

    @SerializedName("poster_url_tv")
    private String posterUrlTv;

    @SerializedName("snapshots")
    private List<Snapshot> snapshots;

    @SerializedName("snapshot_url")
    private String snapshotUrl;

    @SerializedName("trailers")
    private ArrayList<Trailer> trailers;

    @SerializedName("file_url")
    private String fileUrl;

    @SerializedName("ads")
    private List<String> ads;

    /**
     * The quality_levels key fills videoTracks and audio_tracks fills audioTracks, both as
     * TrackModel lists.
     */
    @SerializedName("quality_levels")
    private ArrayList<TrackModel> videoTracks;

    @SerializedName("audio_tracks")
    private ArrayList<TrackModel> audioTracks;

    @SerializedName("download_url")
    private String downloadUrl;

    /**
     * One VideoFile per quality variant, each null when its key is absent.
     */
    @SerializedName("video_sd")
    private VideoFile videoSd;

    @SerializedName("video_hd")
    private VideoFile videoHd;

    @SerializedName("video_3d")
    private VideoFile video3d;

    @SerializedName("video_4k")
    private VideoFile video4k;

    /**
     * Live stream link, which setStreamUrl can replace after parsing.
     */
    @SerializedName("stream_url")
    private String streamUrl;

    @SerializedName("timeshift_url")
    private String timeshiftUrl;

    @SerializedName("track_url")
    private String trackUrl;

    @SerializedName("box_bg_url")
    private String boxBackgroundUrl;

    @SerializedName("box_icon_url")
    private String boxIconUrl;

    @SerializedName("box_icon_active_url")
    private String boxIconActiveUrl;

    @SerializedName("pattern_url")
    private String patternUrl;

    /**
     * Package-private, so code outside this package cannot call it. It sets only the video URL;
     * every other field keeps its default.
     */
    Files(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ArrayList<VideoFormat> getAllVideoFormats() {
        return videoFormats;
    }

    public String getAndroidIconUrl() {
        return androidIconUrl;
    }

    public ArrayList<TrackModel> getAudioTracks() {
        return audioTracks;
    }

    public String getBoxBackgroundUrl() {
        return boxBackgroundUrl;
    }

    public String getBoxIconActiveUrl() {
        return boxIconActiveUrl;
    }

    public String getBoxIconUrl() {
        return boxIconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPatternUrl() {
        return patternUrl;
    }

    /**
     * Never returns null: a missing poster gives an empty string that callers can use in string
     * operations without a check.
     */
    public String getPosterUrl() {
        return posterUrl == null ? "" : posterUrl;
    }

    public String getPosterUrlTv() {
        return posterUrlTv;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public List<Snapshot> getSnapshots() {
        return snapshots;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTimeshiftUrl() {
        return timeshiftUrl;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public ArrayList<Trailer> getTrailers() {
        return trailers;
    }

    public VideoFile getVideo3d() {
        return video3d;
    }

    public VideoFile getVideo4k() {
        return video4k;
    }

    /**
     * Walks the format list and returns the first format whose quality matches the argument
     * ignoring case, so HD matches hd. Returns null when nothing matches. The list, each quality
     * and the argument must be non-null, because the loop and toLowerCase dereference them.
     */
    public VideoFormat getVideoFormat(String videoFormat) {
        for (VideoFormat format : videoFormats) {
            if (format.getQuality().toLowerCase().equals(videoFormat.toLowerCase())) {
                return format;
            }
        }

        return null;
    }

    public VideoFile getVideoHd() {
        return videoHd;
    }

    public VideoFile getVideoSd() {
        return videoSd;
    }

    public ArrayList<TrackModel> getVideoTracks() {
        return videoTracks;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAudioTracks(ArrayList<TrackModel> audioTracks) {
        this.audioTracks = audioTracks;
    }

    public void setPatternUrl(String patternUrl) {
        this.patternUrl = patternUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPosterUrlTv(String posterUrlTv) {
        this.posterUrlTv = posterUrlTv;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setVideoFormats(ArrayList<VideoFormat> videoFormats) {
        this.videoFormats = videoFormats;
    }

    public void setVideoTracks(ArrayList<TrackModel> videoTracks) {
        this.videoTracks = videoTracks;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Prints most fields for logging but leaves out seconds, the video and audio tracks and the
     * pattern URL.
     */
    @Override
    public String toString() {
        return "Files{" +
                "timeshiftUrl='" + timeshiftUrl + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoFormats=" + videoFormats +
                ", logoUrl='" + logoUrl + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", posterUrlTv='" + posterUrlTv + '\'' +
                ", boxBackgroundUrl='" + boxBackgroundUrl + '\'' +
                ", boxIconUrl='" + boxIconUrl + '\'' +
                ", boxIconActiveUrl='" + boxIconActiveUrl + '\'' +
                ", androidIconUrl='" + androidIconUrl + '\'' +
                ", snapshots=" + snapshots +
                ", snapshotUrl='" + snapshotUrl + '\'' +
                ", trailers=" + trailers +
                ", fileUrl='" + fileUrl + '\'' +
                ", ads=" + ads +
                ", trackUrl='" + trackUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", videoSd=" + videoSd +
                ", videoHd=" + videoHd +
                ", video3d=" + video3d +
                ", video4k=" + video4k +
                '}';
    }


}
