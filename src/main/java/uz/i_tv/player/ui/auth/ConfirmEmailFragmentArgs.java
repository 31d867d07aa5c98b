/*
 * Reads the mail and new password arguments back out of a Bundle on the receiving side and exposes
 * them through getters. fromBundle is the only way to build an instance. It requires both keys to
 * be present with non-null strings and throws IllegalArgumentException otherwise, so any instance
 * that exists holds two non-null strings. Equality and hashing depend only on these two values,
 * with no action id.
 */
package uz.i_tv.player.ui.auth;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmEmailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap<>();

    private ConfirmEmailFragmentArgs() {}

    public static ConfirmEmailFragmentArgs fromBundle(Bundle bundle) {
        ConfirmEmailFragmentArgs __result = new ConfirmEmailFragmentArgs();
        // Sets the class loader on the caller's Bundle before any read, which changes that Bundle
        // in place.
        bundle.setClassLoader(ConfirmEmailFragmentArgs.class.getClassLoader());

        // A missing key and a key present with a null value both throw, each with its own message;
        // mail is validated first, so a Bundle missing both keys reports mail.
        if (bundle.containsKey("mail")) {
            String mail = bundle.getString("mail");
            if (mail == null) throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            __result.arguments.put("mail", mail);
        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("newPassword")) {
            String newPassword = bundle.getString("newPassword");
            if (newPassword == null) throw new IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.");
            __result.arguments.put("newPassword", newPassword);
        } else {
            throw new IllegalArgumentException("Required argument \"newPassword\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ConfirmEmailFragmentArgs that = (ConfirmEmailFragmentArgs) object;

        if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) return false;
        if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) return false;

        if (arguments.containsKey("newPassword") != that.arguments.containsKey("newPassword")) return false;
        return getNewPassword() != null ? getNewPassword().equals(that.getNewPassword()) : that.getNewPassword() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: string hashes m and p give 31 * (31 + m) + p.
        result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
        result = 31 * result + (getNewPassword() != null ? getNewPassword().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfirmEmailFragmentArgs{" +
                "mail=" + getMail() +
                ", newPassword=" + getNewPassword() +
                "}";
    }

    /**
     * Never null on an instance built by fromBundle, the only factory.
     */
    public String getMail() {
        return (String) arguments.get("mail");
    }

    public String getNewPassword() {
        return (String) arguments.get("newPassword");
    }
}
