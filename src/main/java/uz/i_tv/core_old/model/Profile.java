/*
 * Account profile read by Gson: login, identify, contact details, tariff, balance, sessions and
 * active subscriptions, with several JSON keys mapped to differently named fields. Two helpers
 * build display text: the balance with a localized label, and up to two initials taken from
 * identify. Only sessions can be replaced after parsing.
 */
package uz.i_tv.core_old.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import uz.i_tv.core_old.R;

@Keep
public class Profile implements Serializable {
    @SerializedName("login")
    private String abonent_login;
    @SerializedName("identify")
    private String identify;
    @SerializedName("email")
    private String email;
    @SerializedName("currentTariff")
    private String currentTariff;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("balance")
    private String balance;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sessions")
    private ArrayList<Session> sessions;
    @SerializedName("active_subscriptions")
    private ArrayList<SubscriptionActive> subscriptionActives;

    public String getAbonent_login() {
        return abonent_login;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Joins the balance_label string resource, a space and the raw balance; a null balance shows
     * as the text "null".
     */
    public String getBalancePretty(Context context) {
        return context.getResources().getString(R.string.balance_label) + " " + getBalance();
    }

    public String getCurrentTariff() {
        return currentTariff;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Takes the first character of at most two space-separated words that are longer than one
     * character. For example, "Blue Sky Team" gives "BS" and "A Blue" gives "B". A null identify
     * throws inside the try block, which prints the stack trace and returns "".
     */
    public String getFirstLetters() {
        try {
            StringBuilder sb = new StringBuilder();
            int counter = 0;
            for (String s : identify.split(" ")) {
                if (counter < 2 && s.length() > 1) {
                    sb.append(s.charAt(0));
                    counter++;
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getIdentify() {
        return identify;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<Session> getSessions() {
        return sessions;
    }

    public ArrayList<SubscriptionActive> getSubscriptionActives() {
        return subscriptionActives;
    }

    public void setSessions(ArrayList<Session> sessions) {
        this.sessions = sessions;
    }
}
