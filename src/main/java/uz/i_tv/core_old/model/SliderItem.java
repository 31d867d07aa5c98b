package uz.i_tv.core_old.model;

import dd.c_2;

public class SliderItem {
    @c_2("id")
    private int id;
    @c_2("image_url")
    private String image_url;
    @c_2("movie_id")
    private String movie_id;
    @c_2("type")
    private String type;
    @c_2("url")
    private String url;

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
