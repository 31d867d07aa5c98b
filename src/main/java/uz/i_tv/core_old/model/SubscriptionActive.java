/*
 * Holds the subscription now in force as Gson reads it: name, expiry date and remaining days, all
 * kept as strings with no parsing.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SubscriptionActive implements Serializable {

    @SerializedName("expire_date")
    private String expireDate;

    @SerializedName("name")
    private String name;

    @SerializedName("remain_days")
    private String remainDays;

    public String getExpireDate() {
        return expireDate;
    }

    public String getName() {
        return name;
    }

    public String getRemainDays() {
        return remainDays;
    }
}
