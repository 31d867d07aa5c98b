package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import dd.c_2;

import java.io.Serializable;

/**
 * Active subscription. Expiry and remaining days stay strings, so they need parsing before any
 * comparison.
 */
@Keep
public class SubscriptionActive implements Serializable {

    @c_2("expire_date")
    private String expireDate;

    @c_2("name")
    private String name;

    @c_2("remain_days")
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
