/*
 * Builds the navigation request for the reset-password action, which carries a single resetToken
 * string. The private constructor, reached only through the static factory, rejects null and
 * stores the token in a private map. getArguments copies the token into a new Bundle on every
 * call. Equality and hashing use the token together with the action id.
 */
package uz.i_tv.player.ui.auth.reset_password;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uz.i_tv.player.R;

public class ResetPasswordDirections {
    public static ActionToResetPasswordAction actionToResetPassword(String resetToken) {
        return new ActionToResetPasswordAction(resetToken);
    }

    public static class ActionToResetPasswordAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionToResetPasswordAction(String resetToken) {
            // The null check runs before the put, so no action object is created for a null token.
            if (resetToken == null) {
                throw new IllegalArgumentException("Argument \"resetToken\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("resetToken", resetToken);
        }

        @Override
        public int getActionId() {
            return R.id.actionToResetPassword;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores the key, so the Bundle always contains resetToken.
            if (arguments.containsKey("resetToken")) {
                String resetToken = (String) arguments.get("resetToken");
                __result.putString("resetToken", resetToken);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToResetPasswordAction that = (ActionToResetPasswordAction) object;
            // Presence is compared first, then the token via equals, with null on both sides
            // treated as a match, and last the action id.
            if (arguments.containsKey("resetToken") != that.arguments.containsKey("resetToken")) return false;
            if (getResetToken() != null ? !getResetToken().equals(that.getResetToken()) : that.getResetToken() != null) return false;
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: token hash t and action id a give 31 * (31 + t) + a.
            result = 31 * result + (getResetToken() != null ? getResetToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToResetPassword(actionId=" + getActionId() + "){" +
                    "resetToken=" + getResetToken() +
                    "}";
        }

        public String getResetToken() {
            return (String) arguments.get("resetToken");
        }
    }
}
