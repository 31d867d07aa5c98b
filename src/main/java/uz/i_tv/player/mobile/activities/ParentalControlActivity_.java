/*
 * Binds ParentalControlActivity to the activity_parental_control layout. onCreate sets the layout,
 * every setContentView overload fires onViewChanged, and onViewChanged finds both switches, points
 * the save button at saveSettings and then calls setupViews. The notifier is swapped in around the
 * base onCreate so that the listener registration attaches to this instance.
 */
package uz.i_tv.player.mobile.activities;

import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class ParentalControlActivity_
    extends ParentalControlActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous static notifier is restored after the base onCreate, so only registrations
        // made during init_ go to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the restore triggers onViewChanged, which completes the setup.
        setContentView(R.layout.activity_parental_control);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both switches must be assigned before setupViews, which calls setChecked on each without
        // a null check.
        parentalSwitch = ((SwitchCompat) hasViews.internalFindViewById(R.id.switchParentalControl));
        pinSwitch = ((SwitchCompat) hasViews.internalFindViewById(R.id.switchPinCode));
        View view_btnSave = hasViews.internalFindViewById(R.id.btnSave);
        // The save button is optional; without it saveSettings is never reached from this layout.
        if (view_btnSave!= null) {
            view_btnSave.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveSettings();
                }

            }
            );
        }
        // Runs last, so the fields and the save listener are in place before the initial state and
        // switch listeners are set.
        setupViews();
    }

}
