package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import dd.c_2;

@Keep
public class MovieData {
    @c_2("movie")
    private Movie movie;

    public Movie getMovie() {
        return movie;
    }
}
