/*
 * Gson wrapper that reads the "abonent" JSON object into a Profile.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class AbonentData {

    @SerializedName("abonent")
    private Profile abonent;

    public Profile getAbonent() {
        return abonent;
    }

    public void setAbonent(Profile abonent) {
        this.abonent = abonent;
    }
}
