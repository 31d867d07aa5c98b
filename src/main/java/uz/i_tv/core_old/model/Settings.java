/*
 * Holds one setting read by Gson from the 'status' and 'value' keys, both kept as raw strings with
 * no parsing.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Settings implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("value")
    private String value;

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

}
