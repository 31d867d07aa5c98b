/*
 * Gson-mapped episode record holding an id, a video link, a title, a duration, a snapshot image
 * and the last watched position. Identity rests on the file id alone: equals and hashCode both use
 * it, so two episodes with the same file id collapse in sets and maps. Setters return this so that
 * calls can be chained.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Episode implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("title")
    private String title;
    @SerializedName("duration")
    private int duration;
    @SerializedName("snapshot")
    private String snapshot;
    @SerializedName("file_id")
    private int file_id;
    @SerializedName("last_time")
    private int last_time;

    /**
     * Compares only file ids when the other object is an Episode; any other object falls back to
     * Object's reference equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Episode) {
            return ((Episode) obj).getFile_id() == file_id;

        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return file_id;
    }

    public int getDuration() {
        return duration;
    }

    public int getFile_id() {
        return file_id;
    }

    public int getId() {
        return id;
    }

    public int getLast_time() {
        return last_time;
    }

    /**
     * Cuts titles longer than 10 characters to their first 9 plus three dots, so a 12-character
     * title becomes 9 characters and "...". Null or empty titles give an empty string.
     */
    public String getShortTitle() {
        if (title != null && !title.isEmpty()) {
            if (title.length() > 10) {
                return title.substring(0, 9) + "...";
            } else {
                return title;
            }
        } else {
            return "";
        }
    }

    /**
     * Returns null or empty snapshots unchanged. A value that contains none of the three checked
     * host strings is treated as a relative path and prefixed with the cinema host.
     */
    public String getSnapshot() {
        if (snapshot == null || snapshot.isEmpty())
            return snapshot;

        if (!snapshot.contains("http://cinema.example") && !snapshot.contains("hs.stream.example") && !snapshot.contains("apic.stream.example")) {
            return "http://cinema.example" + snapshot;
        }
        return snapshot;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public Episode setFileId(int file_id) {
        this.file_id = file_id;
        return this;
    }

    public Episode setLast_time(int last_time) {
        this.last_time = last_time;
        return this;
    }

    public Episode setTitle(String title) {
        this.title = title;
        return this;
    }

    public Episode setVideo_url(String video_url) {
        this.video_url = video_url;
        return this;
    }
}
