/*
 * Minimal clip record holding an id, a title and a video URL.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class ClipItem {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("video_url")
    private String video_url;

    public int getId() {
        return id;
    }

    /**
     * Keeps titles of up to ten characters. Longer ones become nine characters plus "...", and a
     * null or empty title gives "".
     */
    public String getShortTitle() {
        if (title != null && !title.isEmpty()) {
            if (title.length() > 10) {
                return title.substring(0, 9) + "...";
            } else {
                return title;
            }
        }
        return "";
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }
}
