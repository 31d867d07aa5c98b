/*
 * Builds the navigation request for the confirm-to-reset screen action, which carries a single
 * mail string. The static factory calls a private constructor that rejects null and stores the
 * value in a private map. getArguments copies that value into a new Bundle each time it is called.
 * Equality and hashing combine the mail with the action id.
 */
package uz.i_tv.player.ui.auth.reset_password;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uz.i_tv.player.R;

public class ConfirmToResetDirections {
    public static ActionToConfirmToResetScreenAction actionToConfirmToResetScreen(String mail) {
        return new ActionToConfirmToResetScreenAction(mail);
    }

    public static class ActionToConfirmToResetScreenAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ActionToConfirmToResetScreenAction(String mail) {
            // Throws before anything is stored, so a null mail never yields an action object.
            if (mail == null) {
                throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mail", mail);
        }

        @Override
        public int getActionId() {
            return R.id.actionToConfirmToResetScreen;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true after construction, so the Bundle always carries mail.
            if (arguments.containsKey("mail")) {
                String mail = (String) arguments.get("mail");
                __result.putString("mail", mail);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToConfirmToResetScreenAction that = (ActionToConfirmToResetScreenAction) object;
            // Compares key presence, then mail values through equals, then the action id.
            if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) return false;
            if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) return false;
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: mail hash m and action id a give 31 * (31 + m) + a.
            result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToConfirmToResetScreen(actionId=" + getActionId() + "){" +
                    "mail=" + getMail() +
                    "}";
        }

        public String getMail() {
            return (String) arguments.get("mail");
        }
    }
}
