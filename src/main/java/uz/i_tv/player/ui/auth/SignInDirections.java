/*
 * Builds the navigation request for the sign-in action, which carries a mail string and a new
 * password string. The private constructor, reached only through the static factory, rejects nulls
 * and stores both values in a private map. getArguments copies the map into a new Bundle each time
 * it is called. Equality and hashing use both strings plus the action id, so equal inputs give
 * equal requests with equal hash codes.
 */
package uz.i_tv.player.ui.auth;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uz.i_tv.player.R;

public class SignInDirections {
    public static ActionToSignInAction actionToSignIn(String mail, String newPassword) {
        return new ActionToSignInAction(mail, newPassword);
    }

    public static class ActionToSignInAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionToSignInAction(String mail, String newPassword) {
            // Each value is checked just before it is stored, so a null newPassword throws after
            // mail has already been put into the map of an object that is then discarded.
            if (mail == null) throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            this.arguments.put("mail", mail);
            if (newPassword == null) throw new IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.");
            this.arguments.put("newPassword", newPassword);
        }

        @Override
        public int getActionId() {
            return R.id.actionToSignIn;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys are always present after construction, so the Bundle ends up holding both
            // strings.
            if (arguments.containsKey("mail")) {
                String mail = (String) arguments.get("mail");
                __result.putString("mail", mail);
            }
            if (arguments.containsKey("newPassword")) {
                String newPassword = (String) arguments.get("newPassword");
                __result.putString("newPassword", newPassword);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToSignInAction that = (ActionToSignInAction) object;

            // Checks key presence before values, so maps with different key sets never reach the
            // equals calls; two null values count as equal.
            if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) return false;
            if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) return false;
            if (arguments.containsKey("newPassword") != that.arguments.containsKey("newPassword")) return false;
            if (getNewPassword() != null ? !getNewPassword().equals(that.getNewPassword()) : that.getNewPassword() != null) return false;
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: string hashes m and p and action id a give 31 * (31 * (31 + m) + p)
            // + a.
            result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
            result = 31 * result + (getNewPassword() != null ? getNewPassword().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToSignIn(actionId=" + getActionId() + "){" +
                    "mail=" + getMail() +
                    ", newPassword=" + getNewPassword() +
                    "}";
        }

        /**
         * Returns the stored string, which is non-null because the constructor rejects null.
         */
        public String getMail() {
            return (String) arguments.get("mail");
        }

        public String getNewPassword() {
            return (String) arguments.get("newPassword");
        }
    }
}
