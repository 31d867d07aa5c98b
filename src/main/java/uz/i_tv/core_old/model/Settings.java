package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

/**
 * A status and value pair, both kept as plain strings.
 */
public class Settings implements Serializable {
    @c_2("status")
    private String status;
    @c_2("value")
    private String value;

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

}
