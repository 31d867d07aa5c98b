/*
 * Wraps two lists of TariffActive entries: tariffs bought, from 'bought', and those set for
 * renewal, from 'renewal'; each stays null if its key is absent.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffBoughtData {

    @SerializedName("bought")
    private List<TariffActive> tariffBoughtList;

    @SerializedName("renewal")
    private List<TariffActive> tariffRenewalList;

    public List<TariffActive> getTariffBoughtList() {
        return tariffBoughtList;
    }

    public List<TariffActive> getTariffRenewalList() {
        return tariffRenewalList;
    }
}
