/*
 * Reads the required mail argument back out of a Bundle for the confirm-to-reset screen.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so every
 * instance holds one non-null string. Equality and hashing use only that string.
 */
package uz.i_tv.player.ui.auth.reset_password;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmToResetScreenArgs implements NavArgs {
    private final HashMap arguments = new HashMap<>();

    private ConfirmToResetScreenArgs() {}

    public static ConfirmToResetScreenArgs fromBundle(Bundle bundle) {
        ConfirmToResetScreenArgs result = new ConfirmToResetScreenArgs();
        // Sets the class loader on the passed Bundle in place before the read.
        bundle.setClassLoader(ConfirmToResetScreenArgs.class.getClassLoader());

        // Both the absent-key case and the null-value case throw, each with its own message.
        if (bundle.containsKey("mail")) {
            String mail = bundle.getString("mail");
            if (mail == null) throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            result.arguments.put("mail", mail);
        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }

        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ConfirmToResetScreenArgs that = (ConfirmToResetScreenArgs) object;

        if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) return false;
        return getMail() != null ? getMail().equals(that.getMail()) : that.getMail() == null;
    }

    @Override
    public String toString() {
        return "ConfirmToResetScreenArgs{" +
                "mail=" + getMail() +
                "}";
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: mail hash m gives 31 * 1 + m = 31 + m.
        result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
        return result;
    }

    public String getMail() {
        return (String) arguments.get("mail");
    }
}
