/*
 * Common base for the mobile sign-in views: it keeps the hosting activity, shows toast messages
 * and leaves for the main menu after a successful login.
 */
package uz.i_tv.tvlib.ui.login.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import uz.i_tv.core_old.utils.ToastHelper;
import uz.i_tv.tvlib.ui.main.MainMenuTVActivity_;

public class BaseAuthView extends LinearLayout {
    String titleText,defaultError,loginError,passwordError;

    protected AppCompatActivity activity;

    public BaseAuthView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be inflated in an AppCompatActivity context; any other context makes this
        // cast throw ClassCastException.
        activity = (AppCompatActivity)context;
    }

    void showMessage(String message) {
        // A null message, for example from an exception without text, is replaced by defaultError,
        // which subclasses load from resources.
        if (message == null) {
            message = defaultError;
        }
        ToastHelper.show(activity,message);
    }

    void openMainMenu() {
        // start the main menu as a new task, clearing this one
        MainMenuTVActivity_.intentBuilder(activity).d(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).e();
        activity.finish();
    }
}
