/*
 * Gson wrapper for the single Movie under the "movie" key; getMovie returns null when that key is
 * absent.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MovieData {
    @SerializedName("movie")
    private Movie movie;

    public Movie getMovie() {
        return movie;
    }
}
