/*
 * Records one past purchase as Gson reads it: the purchase date, the names of the condition and
 * subscription bought, and the packet id, each a plain string exposed only through getters.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionHistory {
    @SerializedName("buy_date")
    private String buyDate;

    @SerializedName("condition_name")
    private String conditionName;

    @SerializedName("packet_id")
    private String packetId;

    @SerializedName("subscription_name")
    private String subscriptionName;

    public String getBuyDate() {
        return buyDate;
    }

    public String getConditionName() {
        return conditionName;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }
}
