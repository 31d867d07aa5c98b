/*
 * Maps the dialog_live_stream layout onto typed, final fields so callers can reach its views
 * without doing their own id lookups. Control runs from inflate, which builds the view tree and
 * can add it to a parent, into bind. bind looks up each of eighteen child ids in a fixed order and
 * hands the results to the private constructor. A bound instance holds references into one view
 * tree and never reassigns them. Any absent id ends binding with a NullPointerException naming
 * that id, so no instance is ever built with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class DialogLiveStreamBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; its ScrollView type is
     * checked once, by the cast in bind.
     */
    private final ScrollView rootView;

    public final ImageButton backButton;

    /**
     * Bound to id buy_ticketBtn, although the field holds a CardView; the TextView under id
     * buyTicketTV is held separately in buyTicketText.
     */
    public final CardView buyTicketCard;

    public final TextView buyTicketText;

    /**
     * Bound to id cardView4.
     */
    public final CardView contentCard;

    public final TextView inLiveText;

    /**
     * beginDaysText, beginHoursText, beginMinutesText, beginSecondsText and streamBeginLayout come
     * from ids live_begin_days, live_begin_hours, live_begin_minutes, live_begin_seconds and
     * live_stream_begin_layout. Each is looked up on its own, so binding does not depend on the
     * four texts sitting inside that layout.
     */
    public final TextView beginDaysText;

    public final TextView beginHoursText;

    public final TextView beginMinutesText;

    public final TextView beginSecondsText;

    public final LinearLayout streamBeginLayout;

    public final TextView streamDateText;

    /**
     * Keeps the id name liveStreamIMG as its field name; the CardView under id liveStreamIMG_CV is
     * held separately in streamImageCard.
     */
    public final ImageView liveStreamIMG;

    public final CardView streamImageCard;

    public final TextView streamLabelText;

    public final TextView streamOnLiveText;

    /**
     * Bound to id onLiveCV; inLiveText (id inLiveTV), streamOnLiveText (id liveStreamOnLiveTV) and
     * this card are three separate views.
     */
    public final CardView onLiveCard;

    public final ImageButton shareButton;

    public final TextView streamDetailText;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only non-null views;
     * the constructor stores references and does no lookups.
     */
    private DialogLiveStreamBinding(ScrollView rootView, ImageButton backButton,
            CardView buyTicketCard, TextView buyTicketText, CardView contentCard,
            TextView inLiveText, TextView beginDaysText, TextView beginHoursText,
            TextView beginMinutesText, TextView beginSecondsText,
            LinearLayout streamBeginLayout, TextView streamDateText, ImageView liveStreamIMG,
            CardView streamImageCard, TextView streamLabelText, TextView streamOnLiveText,
            CardView onLiveCard, ImageButton shareButton, TextView streamDetailText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buyTicketCard = buyTicketCard;
        this.buyTicketText = buyTicketText;
        this.contentCard = contentCard;
        this.inLiveText = inLiveText;
        this.beginDaysText = beginDaysText;
        this.beginHoursText = beginHoursText;
        this.beginMinutesText = beginMinutesText;
        this.beginSecondsText = beginSecondsText;
        this.streamBeginLayout = streamBeginLayout;
        this.streamDateText = streamDateText;
        this.liveStreamIMG = liveStreamIMG;
        this.streamImageCard = streamImageCard;
        this.streamLabelText = streamLabelText;
        this.streamOnLiveText = streamOnLiveText;
        this.onLiveCard = onLiveCard;
        this.shareButton = shareButton;
        this.streamDetailText = streamDetailText;
    }

    /**
     * Returns the same view object that was passed to bind, already narrowed to ScrollView, so
     * callers need no cast of their own.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that a given parent only supplies layout parameters.
        // Inflating with true would return the parent instead of the layout root, and bind would
        // then be handed the wrong view.
        View root = inflater.inflate(R.layout.dialog_live_stream, parent, false);
        // When attachToParent is true, parent must be non-null, or this addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveStreamBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after it can still read the id
        // that failed.
        int id;
        // Each step stores its id before searching, so a break out of missingId leaves id naming
        // the view that was not found. Checks run in the listed order and stop at the first
        // absence, so only one missing id is ever reported.
        missingId: {
            id = R.id.back;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches or rootView is not a ViewGroup.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buy_ticketBtn;
            CardView buyTicketCard = ViewBindings.findChildViewById(rootView, id);
            if (buyTicketCard == null) {
                break missingId;
            }

            id = R.id.buyTicketTV;
            TextView buyTicketText = ViewBindings.findChildViewById(rootView, id);
            if (buyTicketText == null) {
                break missingId;
            }

            id = R.id.cardView4;
            CardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.inLiveTV;
            TextView inLiveText = ViewBindings.findChildViewById(rootView, id);
            if (inLiveText == null) {
                break missingId;
            }

            id = R.id.live_begin_days;
            TextView beginDaysText = ViewBindings.findChildViewById(rootView, id);
            if (beginDaysText == null) {
                break missingId;
            }

            id = R.id.live_begin_hours;
            TextView beginHoursText = ViewBindings.findChildViewById(rootView, id);
            if (beginHoursText == null) {
                break missingId;
            }

            id = R.id.live_begin_minutes;
            TextView beginMinutesText = ViewBindings.findChildViewById(rootView, id);
            if (beginMinutesText == null) {
                break missingId;
            }

            id = R.id.live_begin_seconds;
            TextView beginSecondsText = ViewBindings.findChildViewById(rootView, id);
            if (beginSecondsText == null) {
                break missingId;
            }

            id = R.id.live_stream_begin_layout;
            LinearLayout streamBeginLayout = ViewBindings.findChildViewById(rootView, id);
            if (streamBeginLayout == null) {
                break missingId;
            }

            id = R.id.liveStreamDateTV;
            TextView streamDateText = ViewBindings.findChildViewById(rootView, id);
            if (streamDateText == null) {
                break missingId;
            }

            id = R.id.liveStreamIMG;
            ImageView liveStreamIMG = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamIMG == null) {
                break missingId;
            }

            id = R.id.liveStreamIMG_CV;
            CardView streamImageCard = ViewBindings.findChildViewById(rootView, id);
            if (streamImageCard == null) {
                break missingId;
            }

            id = R.id.liveStreamLabelTV;
            TextView streamLabelText = ViewBindings.findChildViewById(rootView, id);
            if (streamLabelText == null) {
                break missingId;
            }

            id = R.id.liveStreamOnLiveTV;
            TextView streamOnLiveText = ViewBindings.findChildViewById(rootView, id);
            if (streamOnLiveText == null) {
                break missingId;
            }

            id = R.id.onLiveCV;
            CardView onLiveCard = ViewBindings.findChildViewById(rootView, id);
            if (onLiveCard == null) {
                break missingId;
            }

            id = R.id.share;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.streamDetail_TV;
            TextView streamDetailText = ViewBindings.findChildViewById(rootView, id);
            if (streamDetailText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException
            // if the root is not a ScrollView, so bind needs the root of dialog_live_stream or of
            // a layout with the same shape.
            return new DialogLiveStreamBinding((ScrollView) rootView, backButton, buyTicketCard,
                    buyTicketText, contentCard, inLiveText, beginDaysText, beginHoursText,
                    beginMinutesText, beginSecondsText, streamBeginLayout, streamDateText,
                    liveStreamIMG, streamImageCard, streamLabelText, streamOnLiveText, onLiveCard,
                    shareButton, streamDetailText);
        }
        // Turns the failing id into its full resource name, in the form package:id/back when the
        // back button is absent; getResourceName itself throws Resources.NotFoundException for an
        // id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it; a layout lacking any
        // required view fails here at bind time rather than at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
