/*
 * Represents one slider banner read by Gson: id, image, linked movie id, type and url. Only the
 * image getter does work, turning relative image paths into full links.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class SliderItem {
    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("movie_id")
    private String movie_id;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    /**
     * Null or empty paths come back as they are. A path containing none of the three known host
     * strings gets the media host prepended, so '/img/a.jpg' becomes that host followed by
     * '/img/a.jpg'. A path containing any of them is left untouched.
     */
    public String getImage_url() {
        if (image_url == null || image_url.isEmpty()) return image_url;
        if (!image_url.contains("http://media.example") &&
                !image_url.contains("stream.example") && !image_url.contains("images.example"))
            return "http://media.example" + image_url;
        else return image_url;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
