package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.List;

public class SeasonsData implements Serializable {

    /**
     * There is no initializer, so getSeasonList may return null.
     */
    @c_2("seasons")
    private List<Season> seasonList;

    public List<Season> getSeasonList() {
        return seasonList;
    }
}
