/*
 * Wraps the 'active' array of a response as a list of TariffActive entries, null when the key is
 * absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffActiveData {

    @SerializedName("active")
    private List<TariffActive> tariffActiveList;

    public List<TariffActive> getTariffActiveList() {
        return tariffActiveList;
    }
}
