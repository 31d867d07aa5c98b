package uz.i_tv.core_old.model;

import dd.c_2;

/**
 * One purchase record. buyDate stays a raw string and packetId a string identifier, and neither is
 * parsed here.
 */
public class SubscriptionHistory {
    @c_2("buy_date")
    private String buyDate;

    @c_2("condition_name")
    private String conditionName;

    @c_2("packet_id")
    private String packetId;

    @c_2("subscription_name")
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
