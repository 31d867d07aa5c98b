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

/**
 * Holds the views of the code-verification layout. The constructor is private and called only from
 * bind after all nine lookups succeed, so no field is ever null.
 */
public final class CodeVerifyBinding implements ViewBinding {
    public final ImageView backImage;
    public final LinearLayout bottomLayout;
    public final AppCompatButton confirmButton;
    public final EditTextAuth codeInput;
    public final TextView descText;
    public final TextView resendCode;
    public final RelativeLayout searchToolbar;
    private final ConstraintLayout root;
    public final TextView timerText;
    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order: descText comes before codeInput here.
     * Four TextView parameters sit in this list, so a swapped argument still compiles and binds
     * the wrong view.
     */
    private CodeVerifyBinding(ConstraintLayout root2, ImageView backImage2, LinearLayout bottomLayout2, AppCompatButton confirmButton2, TextView descText2, EditTextAuth codeInput2, TextView resendCode2, TextView timerText2, RelativeLayout searchToolbar2, TextView titleText2) {
        this.root = root2;
        this.backImage = backImage2;
        this.bottomLayout = bottomLayout2;
        this.confirmButton = confirmButton2;
        this.descText = descText2;
        this.codeInput = codeInput2;
        this.resendCode = resendCode2;
        this.timerText = timerText2;
        this.searchToolbar = searchToolbar2;
        this.titleText = titleText2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * All nine views are required. If any lookup gives null, no binding is returned and the
     * exception names that view.
     */
    public static CodeVerifyBinding bind(View rootView) {
        // i always holds the ID currently being looked up, so the message below reports exactly
        // the view that was absent.
        int i = R.id.back_img;
        ImageView backImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_img);
        if (backImage2 != null) {
            i = R.id.bottom_layout;
            LinearLayout bottomLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            if (bottomLayout2 != null) {
                i = R.id.btConfirm;
                AppCompatButton confirmButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btConfirm);
                if (confirmButton2 != null) {
                    i = R.id.desc_tv;
                    TextView descText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_tv);
                    if (descText2 != null) {
                        i = R.id.inputCode;
                        EditTextAuth codeInput2 = (EditTextAuth) ViewBindings.findChildViewById(rootView, R.id.inputCode);
                        if (codeInput2 != null) {
                            i = R.id.resend_code;
                            TextView resendCode2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.resend_code);
                            if (resendCode2 != null) {
                                i = R.id.timer;
                                TextView timerText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer);
                                if (timerText2 != null) {
                                    i = R.id.toolbarSearch;
                                    RelativeLayout searchToolbar2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarSearch);
                                    if (searchToolbar2 != null) {
                                        i = R.id.tvTitle;
                                        TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                        if (titleText2 != null) {
                                            // The arguments follow the lookup order, which matches
                                            // the constructor's positional order. The cast
                                            // requires a ConstraintLayout root.
                                            return new CodeVerifyBinding((ConstraintLayout) rootView, backImage2, bottomLayout2, confirmButton2, descText2, codeInput2, resendCode2, timerText2, searchToolbar2, titleText2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
