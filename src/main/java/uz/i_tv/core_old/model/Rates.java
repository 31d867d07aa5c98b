/*
 * Ratings from three sources stored as floats, each with a string form built by String.valueOf. A
 * missing key leaves 0, shown as "0.0", and 7.5 shows as "7.5".
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Rates implements Serializable {
    @SerializedName("kinopoisk")
    private float kinopoisk;
    @SerializedName("imdb")
    private float imdb;
    @SerializedName("itv")
    private float itv;

    public float getImdb() {
        return imdb;
    }

    public String getImdbString() {
        return String.valueOf(imdb);
    }

    public float getItv() {
        return itv;
    }

    public String getItvString() {
        return String.valueOf(itv);
    }

    public float getKinopoisk() {
        return kinopoisk;
    }

    public String getKinopoiskString() {
        return String.valueOf(kinopoisk);
    }
}
