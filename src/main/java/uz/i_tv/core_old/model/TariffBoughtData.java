package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.List;

/**
 * The bought and renewal lists share the TariffActive shape but are kept separate.
 */
public class TariffBoughtData {

    @c_2("bought")
    private List<TariffActive> tariffBoughtList;

    @c_2("renewal")
    private List<TariffActive> tariffRenewalList;

    public List<TariffActive> getTariffBoughtList() {
        return tariffBoughtList;
    }

    public List<TariffActive> getTariffRenewalList() {
        return tariffRenewalList;
    }
}
