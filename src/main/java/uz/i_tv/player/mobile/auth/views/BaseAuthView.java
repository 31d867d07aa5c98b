/*
 * Base layout for the login views. It keeps the hosting Activity and the message strings that
 * subclasses fill in, and offers shared success and error handling. finishWithSuccess returns
 * RESULT_OK to the caller and closes the Activity, and showError shows a message through
 * MessageUtils.
 */
package uz.i_tv.player.mobile.auth.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import uz.itv.core.utils.MessageUtils;

public class BaseAuthView extends LinearLayout {

    protected Activity activity;
    String errorNoConnection, errorConnectionFail;
    String fillLoginMessage, fillPassMessage;

    public BaseAuthView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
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

    void finishWithSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    void showError(String error) {

        // A null error falls back to the generic connection-failure text.
        String message = error == null ? errorConnectionFail : error;

        MessageUtils.showMessage(activity, message);
    }
}
