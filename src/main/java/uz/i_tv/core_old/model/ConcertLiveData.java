/*
 * Gson wrapper that reads the "concert" object into a Concert.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class ConcertLiveData {

    @SerializedName("concert")
    private Concert concert;

    public Concert getConcert() {
        return concert;
    }
}
