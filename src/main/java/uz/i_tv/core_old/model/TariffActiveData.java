package uz.i_tv.core_old.model;

import dd.c_2;

import java.util.List;

/**
 * Wraps only the list of currently active tariffs.
 */
public class TariffActiveData {

    @c_2("active")
    private List<TariffActive> tariffActiveList;

    public List<TariffActive> getTariffActiveList() {
        return tariffActiveList;
    }
}
