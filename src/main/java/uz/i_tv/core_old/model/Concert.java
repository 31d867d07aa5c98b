/*
 * Concert record extending BaseModel with a description, price text, a speaker list and a start
 * value read from "starts".
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Concert extends BaseModel{

    @SerializedName("description")
    private String description;

    @SerializedName("price_str")
    private String price;

    @SerializedName("speakers")
    private List<Person> speakers;

    /**
     * 0 when the JSON has no "starts" key.
     */
    @SerializedName("starts")
    private long startDate;

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public List<Person> getSpeakers() {
        return speakers;
    }

    public long getStartDate() {
        return startDate;
    }
}
