/*
 * Builds the navigation request for the confirm action, which carries a mail string and a new
 * password string. The constructor is private, so the static factory is the only way to create the
 * action. The constructor rejects nulls and stores both values in a private map, and getArguments
 * copies them into a new Bundle under the same keys on each call. Equality and hashing combine
 * both strings with the action id, so two requests built from equal strings are equal.
 */
package uz.i_tv.player.ui.auth;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uz.i_tv.player.R;

public class ConfirmDirections {
    public static ActionToConfirmAction actionToConfirm(String mail, String newPassword) {
        return new ActionToConfirmAction(mail, newPassword);
    }

    public static class ActionToConfirmAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionToConfirmAction(String mail, String newPassword) {
            // Mail is checked before newPassword, so when both are null the error names mail. A
            // rejected call produces no object, because the exception escapes the constructor.
            if (mail == null) throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            this.arguments.put("mail", mail);

            if (newPassword == null) throw new IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.");
            this.arguments.put("newPassword", newPassword);
        }

        @Override
        public int getActionId() {
            return R.id.actionToConfirm;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();

            // The constructor always stores both keys, so both branches run and the Bundle holds
            // exactly two strings.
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

            ActionToConfirmAction that = (ActionToConfirmAction) object;

            // A differing key set fails fast, before any value is compared; values are compared
            // with equals, and null on both sides counts as a match.
            if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) return false;
            if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) return false;

            if (arguments.containsKey("newPassword") != that.arguments.containsKey("newPassword")) return false;
            if (getNewPassword() != null ? !getNewPassword().equals(that.getNewPassword()) : that.getNewPassword() != null) return false;

            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: with string hashes m and p and action id a, the result is 31 * (31 *
            // (31 + m) + p) + a; a null value would add 0 in its place.
            result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
            result = 31 * result + (getNewPassword() != null ? getNewPassword().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToConfirm(actionId=" + getActionId() + "){" +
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
}
