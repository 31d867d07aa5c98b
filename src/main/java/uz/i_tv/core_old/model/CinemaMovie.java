/*
 * Serializable movie details read by Gson, with every field, including id, year and ratings, held
 * as a string. Getters return the stored values except getTitle, which shortens long titles. Only
 * the video URL can be replaced after parsing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CinemaMovie implements Serializable {

   @SerializedName("id")
    private String id;
   @SerializedName("title")

    private String title;
   @SerializedName("countries_str")

    private String countries_str;

    /**
     * Gson also accepts a JSON number here and stores its text.
     */
    @SerializedName("year")
    private String year;

   @SerializedName("genres_str")
    private String genres_str;

    @SerializedName("rating_kinopoisk")
    private String rating_kinopoisk;

   @SerializedName("rating_imdb")
    private String rating_imdb;

   @SerializedName("directors_str")

    private String directors_str;

   @SerializedName("actors_str")
    private String actors_str;

   @SerializedName("producers_str")
    private String producers_str;

   @SerializedName("scenarists_str")
    private String scenarists_str;

   @SerializedName("budget")
    private String budget;

   @SerializedName("cost")
    private String cost;

   @SerializedName("description")
    private String description;

   @SerializedName("poster_url")
    private String poster_url;

    @SerializedName("video_url")
    private String video_url;

    public String getId() {
        return id;
    }

    /**
     * Titles longer than ten characters become their first nine plus "...", so "Interstellar" (12)
     * gives "Interstel...". Titles of ten or fewer pass unchanged, a null or empty title gives "",
     * and no getter returns the full stored title.
     */
    public String getTitle() {
        if (title != null && !title.isEmpty()){
            if (title.length()>10){
                return title.substring(0,9)+"...";
            }else {
                return title;
            }
        }
        return "";
    }

    public String getCountries_str() {
        return countries_str;
    }

    public String getYear() {
        return year;
    }

    public String getGenres_str() {
        return genres_str;
    }

    public String getRating_kinopoisk() {
        return rating_kinopoisk;
    }

    public String getRating_imdb() {
        return rating_imdb;
    }

    public String getDirectors_str() {
        return directors_str;
    }

    public String getActors_str() {
        return actors_str;
    }

    public String getProducers_str() {
        return producers_str;
    }

    public String getScenarists_str() {
        return scenarists_str;
    }

    public String getBudget() {
        return budget;
    }

    public String getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * The only setter, which lets the playback URL be replaced after parsing.
     */
    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
