/*
 * Holds direct references to the views of a layout that has a code input, a confirm button, a
 * timer text and a resend text, so callers need no repeated lookups. The static bind method takes
 * a view tree that is already inflated and looks up nine child views by ID in a fixed order. At
 * the first one that is absent it throws an exception naming it. Only when all nine are found does
 * it call the private constructor, which just stores them, and getRoot then hands back the tree's
 * top view as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.EditTextAuth;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeVerifyBinding implements ViewBinding {
    public final ImageView backImage;
    public final LinearLayout bottomLayout;
    public final AppCompatButton confirmButton;
    /**
     * Typed as the custom EditTextAuth class, so bind casts the found view to it; a view of
     * another class under R.id.inputCode fails with ClassCastException instead of the missing-view
     * message.
     */
    public final EditTextAuth codeInput;
    public final TextView descText;
    public final TextView resendCode;
    /**
     * Filled from R.id.toolbarSearch, an ID that does not match this field's name.
     */
    public final RelativeLayout searchToolbar;
    /**
     * The view passed to bind itself, never looked up by ID, and reachable only through getRoot.
     */
    private final ConstraintLayout root;
    public final TextView timerText;
    public final TextView titleText;

    /**
     * Four parameters share the type TextView, so only argument position links each to its ID;
     * swapping descText and titleText in bind would still compile but wire the wrong views.
     */
    private CodeVerifyBinding(ConstraintLayout root, ImageView backImage, LinearLayout bottomLayout, AppCompatButton confirmButton, TextView descText, EditTextAuth codeInput, TextView resendCode, TextView timerText, RelativeLayout searchToolbar, TextView titleText) {
        this.root = root;
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.descText = descText;
        this.codeInput = codeInput;
        this.resendCode = resendCode;
        this.timerText = timerText;
        this.searchToolbar = searchToolbar;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * rootView must be the top view of the inflated layout: its children are searched, and it is
     * cast to ConstraintLayout only after all nine lookups succeed, so a root of another type
     * fails with ClassCastException rather than the message below.
     */
    public static CodeVerifyBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so the message below reports exactly
        // the view that was absent.
        int id = R.id.back_img;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_img);
        if (backImage != null) {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            if (bottomLayout != null) {
                id = R.id.btConfirm;
                AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btConfirm);
                if (confirmButton != null) {
                    id = R.id.desc_tv;
                    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_tv);
                    if (descText != null) {
                        id = R.id.inputCode;
                        EditTextAuth codeInput = (EditTextAuth) ViewBindings.findChildViewById(rootView, R.id.inputCode);
                        if (codeInput != null) {
                            id = R.id.resend_code;
                            TextView resendCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.resend_code);
                            if (resendCode != null) {
                                id = R.id.timer;
                                TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer);
                                if (timerText != null) {
                                    id = R.id.toolbarSearch;
                                    RelativeLayout searchToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarSearch);
                                    if (searchToolbar != null) {
                                        id = R.id.tvTitle;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                        if (titleText != null) {
                                            return new CodeVerifyBinding((ConstraintLayout) rootView, backImage, bottomLayout, confirmButton, descText, codeInput, resendCode, timerText, searchToolbar, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here; for example, if R.id.timer is
        // absent, id was last set to R.id.timer, so the message names that resource and the two
        // later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
