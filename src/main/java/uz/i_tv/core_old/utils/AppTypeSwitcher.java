package uz.i_tv.core_old.utils;

import android.content.Context;
import android.content.SharedPreferences;

import uz.i_tv.core_old.CoreApp;

/**
 * Keeps the chosen app type (TV or phone) in the app's preferences; NONE until a choice is saved.
 */
public class AppTypeSwitcher {

    private static final String PREFS = "app_type_switcher";
    private static final String KEY_APP_TYPE = "app_type";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static CoreApp.AppType getAppType(Context context) {
        return CoreApp.AppType.valueOf(prefs(context).getString(KEY_APP_TYPE, CoreApp.AppType.NONE.name()));
    }

    public static void setAppType(Context context, CoreApp.AppType appType) {
        prefs(context).edit().putString(KEY_APP_TYPE, appType.name()).apply();
    }
}
