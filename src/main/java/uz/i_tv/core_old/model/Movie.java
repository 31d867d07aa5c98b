package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import dd.c_2;

import java.util.List;

@Keep
public class Movie extends BaseModel {

    @c_2("description")
    private String description;

    @c_2("payment_type")
    private String paymentType;

    @c_2("rates")
    private Rates rates;

    @c_2("directors")
    private List<Person> directors;

    @c_2("actors")
    private List<Person> actors;

    @c_2("scenarists")
    private List<Person> scenarists;

    @c_2("producers")
    private List<Person> producers;

    @c_2("title_eng")
    private String titleEng;

    /**
     * The field is named similars but is bound to the "movies" key.
     */
    @c_2("movies")
    private List<MoviePreview> similars;


    /**
     * Returns true if at least one of the four credit lists is non-null and non-empty. It returns
     * false when all four are null or empty.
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
