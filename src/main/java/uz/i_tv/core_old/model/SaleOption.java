/*
 * One purchase option read by Gson, with cost, type and name all kept as strings. enable_input is
 * an int read as-is and input_text is a separate string; nothing here converts the cost to a
 * number.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaleOption implements Serializable {

    @SerializedName("cost")
    private String cost;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("enable_input")
    private int enable_input;

    @SerializedName("input_text")
    private String input_text;

    public String getCost() {
        return cost;
    }

    public int getEnable_input() {
        return enable_input;
    }

    public String getInput_text() {
        return input_text;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
