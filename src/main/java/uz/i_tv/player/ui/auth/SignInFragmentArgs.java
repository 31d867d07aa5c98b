/*
 * Reads the mail and new password back from a Bundle for the sign-in screen; unlike required
 * arguments, each falls back to an empty string when its key is absent. A key that is present with
 * a null value still throws IllegalArgumentException. Every instance from fromBundle therefore
 * holds two non-null strings, and equality and hashing use only those two.
 */
package uz.i_tv.player.ui.auth;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap<>();

    private SignInFragmentArgs() {}

    public static SignInFragmentArgs fromBundle(Bundle bundle) {
        SignInFragmentArgs __result = new SignInFragmentArgs();
        // Sets the class loader on the passed Bundle in place before any value is read.
        bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());

        // Absent and null are handled differently: an absent key yields "", while a present key
        // holding null throws.
        if (bundle.containsKey("mail")) {
            String mail = bundle.getString("mail");
            if (mail == null) throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            __result.arguments.put("mail", mail);
        } else {
            // Example: an empty Bundle yields mail "" and newPassword "", which toString shows as
            // mail=, newPassword=.
            __result.arguments.put("mail", "");
        }

        if (bundle.containsKey("newPassword")) {
            String newPassword = bundle.getString("newPassword");
            if (newPassword == null) throw new IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.");
            __result.arguments.put("newPassword", newPassword);
        } else {
            __result.arguments.put("newPassword", "");
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        SignInFragmentArgs that = (SignInFragmentArgs) object;

        if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) return false;
        if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) return false;

        if (arguments.containsKey("newPassword") != that.arguments.containsKey("newPassword")) return false;
        return getNewPassword() != null ? getNewPassword().equals(that.getNewPassword()) : that.getNewPassword() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: two empty strings each hash to 0, giving 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
        result = 31 * result + (getNewPassword() != null ? getNewPassword().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignInFragmentArgs{" +
                "mail=" + getMail() +
                ", newPassword=" + getNewPassword() +
                "}";
    }

    public String getMail() {
        return (String) arguments.get("mail");
    }

    public String getNewPassword() {
        return (String) arguments.get("newPassword");
    }
}
