package uz.i_tv.core_old.model;

import android.content.Context;

import androidx.annotation.Keep;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

import res.StringIds;

@Keep
public class Profile implements Serializable {
    @c_2("login")
    private String abonent_login;
    @c_2("identify")
    private String identify;
    @c_2("email")
    private String email;
    @c_2("currentTariff")
    private String currentTariff;
    @c_2("endDate")
    private String endDate;
    @c_2("account_number")
    private String accountNumber;
    @c_2("balance")
    private String balance;
    @c_2("phone")
    private String phone;
    @c_2("sessions")
    private ArrayList<Session> sessions;
    @c_2("active_subscriptions")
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
     * Joins the localized label, a space and the raw balance. A null balance appears as the text
     * "null".
     */
    public String getBalancePretty(Context context) {
        return context.getResources().getString(StringIds.balance_label) + " " + getBalance();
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
     * Takes the first character of at most two words. Words of one character are skipped. Example:
     * "Alpha B Gamma" becomes "AG".
     */
    public String getFirstLetters() {
        try {
            StringBuilder sb = new StringBuilder();
            int counter = 0;
            for (String s : identify.split(" ")) {
                // Single-letter words neither add a letter nor count toward the limit of two.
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
