/*
 * Gson model of a content item's access state: a free flag and a subscription status string. The
 * flag is a primitive, so a missing "is_free" key reads as false.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaidContent implements Serializable {

    @SerializedName("is_free")
    private boolean is_free;

    @SerializedName("subscription_status")
    private String subscriptionStatus;

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public boolean isFree() {
        return is_free;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
