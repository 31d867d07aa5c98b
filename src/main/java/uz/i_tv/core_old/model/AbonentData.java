package uz.i_tv.core_old.model;

import dd.c_2;

/**
 * Holds a single Profile tagged "abonent".
 */
public class AbonentData {

    @c_2("abonent")
    private Profile abonent;

    public Profile getAbonent() {
        return abonent;
    }

    public void setAbonent(Profile abonent) {
        this.abonent = abonent;
    }
}
