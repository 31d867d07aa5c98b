/*
 * Builds navigation requests for two global actions: one carries no arguments, and the other
 * carries an optional integer page that callers set through a chained setter before passing the
 * object to navigation. The page is kept in a private map and read back with a default of 0.
 * getArguments writes it into a new Bundle on every call, so equality, hashing and the Bundle all
 * see the same effective value.
 */
package uz.i_tv.player;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PlayerNavDirections {
    /**
     * Takes no arguments, so only the action id is wrapped, and each call returns a new object.
     */
    public static NavDirections actionGlobalToTV() {
        return new ActionOnlyNavDirections(R.id.globalToTV);
    }

    /**
     * Each call returns a new instance with no page set, so getPage reports 0 until setPage is
     * called.
     */
    public static GlobalToLibAction actionGlobalToLib() {
        return new GlobalToLibAction();
    }

    public static class GlobalToLibAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private GlobalToLibAction() {}

        @Override
        public int getActionId() {
            return R.id.globalToLib;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();

            // "page" falls back to 0 when it was never set
            if (arguments.containsKey("page")) {
                int page = (Integer) arguments.get("page");
                __result.putInt("page", page);
            } else {
                __result.putInt("page", 0);
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            GlobalToLibAction that = (GlobalToLibAction) object;

            // An unset page and an explicit page of 0 count as different here, even though getPage
            // returns 0 for both.
            if (arguments.containsKey("page") != that.arguments.containsKey("page")) return false;
            if (getPage() != that.getPage()) return false;
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: page 2 gives 31 * 1 + 2 = 33, and the next line turns that into 31 *
            // 33 = 1023 plus the action id.
            result = 31 * result + getPage();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GlobalToLib(actionId=" + getActionId() + "){" +
                    "page=" + getPage() + "}";
        }

        /**
         * Returns this so calls can chain, as in actionGlobalToLib().setPage(3); a later call
         * replaces the earlier value.
         */
        public GlobalToLibAction setPage(int page) {
            arguments.put("page", page);
            return this;
        }

        public int getPage() {
            return arguments.containsKey("page") ? (Integer) arguments.get("page") : 0;
        }
    }
}
