package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;

public class PaidContent implements Serializable {

    /**
     * There is no setter for is_free, only for subscriptionStatus. The flag keeps whatever value
     * it was loaded with.
     */
    @c_2("is_free")
    private boolean is_free;

    @c_2("subscription_status")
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
