package uz.i_tv.core_old.model;

import dd.c_2;

/**
 * Wraps a single Concert tagged "concert".
 */
public class ConcertLiveData {

    @c_2("concert")
    private Concert concert;

    public Concert getConcert() {
        return concert;
    }
}
