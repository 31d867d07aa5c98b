/*
 * Reads the required resetToken argument back out of a Bundle for the reset-password screen.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so every
 * instance holds one non-null token. Equality and hashing depend only on that token, not on any
 * action id.
 */
package uz.i_tv.player.ui.auth.reset_password;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordScreenArgs implements NavArgs {
    private final HashMap arguments = new HashMap<>();

    private ResetPasswordScreenArgs() {}

    public static ResetPasswordScreenArgs fromBundle(Bundle bundle) {
        ResetPasswordScreenArgs __result = new ResetPasswordScreenArgs();
        // Sets the class loader on the caller's Bundle in place before the token is read.
        bundle.setClassLoader(ResetPasswordScreenArgs.class.getClassLoader());

        // A missing key and a null value each throw, with their own messages.
        if (bundle.containsKey("resetToken")) {
            String resetToken = bundle.getString("resetToken");
            if (resetToken == null) throw new IllegalArgumentException("Argument \"resetToken\" is marked as non-null but was passed a null value.");
            __result.arguments.put("resetToken", resetToken);
        } else {
            throw new IllegalArgumentException("Required argument \"resetToken\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ResetPasswordScreenArgs that = (ResetPasswordScreenArgs) object;

        if (arguments.containsKey("resetToken") != that.arguments.containsKey("resetToken")) return false;
        return getResetToken() != null ? getResetToken().equals(that.getResetToken()) : that.getResetToken() == null;
    }

    @Override
    public String toString() {
        return "ResetPasswordScreenArgs{" +
                "resetToken=" + getResetToken() +
                "}";
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: token hash t gives 31 * 1 + t = 31 + t.
        result = 31 * result + (getResetToken() != null ? getResetToken().hashCode() : 0);
        return result;
    }

    public String getResetToken() {
        return (String) arguments.get("resetToken");
    }
}
