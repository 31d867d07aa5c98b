/*
 * Full movie details read by Gson on top of the shared BaseModel fields: description, payment
 * type, ratings, four lists of people, English title and related previews. checkCreatorsExist lets
 * callers check whether any credits exist before showing them.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Movie extends BaseModel {

    @SerializedName("description")
    private String description;

    @SerializedName("payment_type")
    private String paymentType;

    @SerializedName("rates")
    private Rates rates;

    @SerializedName("directors")
    private List<Person> directors;

    @SerializedName("actors")
    private List<Person> actors;

    @SerializedName("scenarists")
    private List<Person> scenarists;

    @SerializedName("producers")
    private List<Person> producers;

    @SerializedName("title_eng")
    private String titleEng;

    /**
     * Filled from the "movies" key, not from a key named similars.
     */
    @SerializedName("movies")
    private List<MoviePreview> similars;


    /**
     * True when at least one of the four person lists is non-null and non-empty. For example,
     * directors null, actors empty and producers holding one person gives true; all four null or
     * empty gives false.
     */
    public boolean checkCreatorsExist() {
        return (directors != null && !directors.isEmpty())
                || (actors != null && !actors.isEmpty())
                || (scenarists != null && !scenarists.isEmpty())
                || (producers != null && !producers.isEmpty());
    }

    public List<Person> getActors() {
        return actors;
    }

    public String getDescription() {
        return description;
    }

    public List<Person> getDirectors() {
        return directors;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public List<Person> getProducers() {
        return producers;
    }

    public Rates getRates() {
        return rates;
    }

    public List<Person> getScenarists() {
        return scenarists;
    }

    public List<MoviePreview> getSimilars() {
        return similars;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
