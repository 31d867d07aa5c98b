/*
 * Common base for the login views. It keeps the hosting Activity and the error and prompt strings
 * that subclasses fill from resources, and offers two shared steps: moving to the main menu and
 * showing an error message.
 */
package uz.itv.tvlib.ui.login.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import uz.itv.core.util.Messages;
import uz.itv.tvlib.ui.main.MainMenuTVActivity_;

public class BaseAuthView extends LinearLayout {

    protected Activity activity;

    String errorNoConnection;
    String errorConnectionFail;

    String fillLogin;
    String fillPass;

    public BaseAuthView(Context context) {
        super(context);
        // The cast requires the creating Context to be an Activity; any other Context throws
        // ClassCastException here and in the other two constructors.
        activity = (Activity) context;
    }

    public BaseAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public BaseAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    void openMainMenu() {
        MainMenuTVActivity_.intent(activity).start();
        // Finishing after the start removes the login activity, so Back from the main menu does
        // not return to the login screen.
        activity.finish();
    }

    void showError(String error) {
        // fall back to the generic connection error when no message is given
        if (error == null) {
            error = errorConnectionFail;
        }
        Messages.show(activity, error);
    }
}
