/*
 * Lets the user switch parental control and PIN protection, and saves both settings only after the
 * stored PIN has been verified. setupViews records the starting values so hasChanges can tell
 * whether Save needs confirmation, and listeners are attached only after the switches are set.
 * Turning parental control off also turns the PIN off. Turning the PIN on while no PIN is stored
 * opens a dialog to create one, and when it closes the switch is synced to whether a PIN now
 * exists. The verify dialog calls onConfirm, which writes both switches to AppPrefs and leaves the
 * screen.
 */
package uz.i_tv.player.mobile.activities;

import android.content.DialogInterface;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.CompoundButton;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.dialogs.PinCodeDialog;
import uz.i_tv.player.mobile.dialogs.PinCodeDialogContract;
import uz.i_tv.player.mobile.dialogs.PinCodeDialogFactory;
import uz.i_tv.player.mobile.dialogs.PinCodeVerifyFactory;
import uz.itv.core.utils.AppPrefs;

public class ParentalControlActivity extends BaseActivityWithToolbarAndBackButton implements CompoundButton.OnCheckedChangeListener, PinCodeDialogContract.PinCodeListener {

    SwitchCompat parentalSwitch;

    SwitchCompat pinSwitch;

    /**
     * Snapshots taken in setupViews; hasChanges compares the current switch states against them.
     */
    boolean initialParental;
    boolean initialPin;

    void setupViews() {
        setToolbarTitle(getResources().getString(R.string.profile_parental_control));

        initialParental = AppPrefs.isParentalControlEnabled(this);
        initialPin = AppPrefs.isPinEnabled(this);

        parentalSwitch.setChecked(initialParental);
        pinSwitch.setChecked(initialPin);

        // Listeners are attached after the initial setChecked calls so restoring the saved state
        // does not open the PIN dialog.
        parentalSwitch.setOnCheckedChangeListener(this);
        pinSwitch.setOnCheckedChangeListener(this);
    }

    void saveSettings() {
        if (hasChanges()) {
            // Verification is asked for when the PIN is enabled now or is being enabled, and only
            // when a PIN is stored.
            if (AppPrefs.isPinEnabled(this) || pinSwitch.isChecked()) {
                if (AppPrefs.getPinCode(this) != null) {
                    // Changes are stored only after the PIN has been confirmed
                    PinCodeVerifyFactory.builder().build().setListener(this).show(getFragmentManager(), "");
                }
            }
        } else onBackPressed();
    }

    /**
     * For example, if it starts with parental on and PIN off and the user turns parental off, the
     * PIN stays off, but parental differs from its snapshot, so this returns true.
     */
    private boolean hasChanges() {
        return pinSwitch.isChecked() != initialPin ||
                parentalSwitch.isChecked() != initialParental;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switchParentalControl) {
            // Only the off direction is mirrored; turning parental control back on leaves the PIN
            // switch as it is.
            if (!isChecked) {
                pinSwitch.setChecked(isChecked);
            }
        } else {
            // The create dialog opens only when enabling the PIN while no PIN is stored.
            if (AppPrefs.getPinCode(this) == null && isChecked) {
                final PinCodeDialog dialog = PinCodeDialogFactory.builder().build();

                dialog.show(getFragmentManager(), "");
                dialog.onDismiss(new DialogInterface() {
                    @Override
                    public void cancel() {
                        syncPinSwitch();
                    }

                    @Override
                    public void dismiss() {
                        syncPinSwitch();
                    }
                });
            }
        }
    }

    @Override
    public void onConfirm() {
        AppPrefs.setPinEnabled(this, pinSwitch.isChecked());
        AppPrefs.setParentalControlEnabled(this, parentalSwitch.isChecked());
        onBackPressed();
    }

    void syncPinSwitch() {
        // setChecked fires onCheckedChanged again, but a stored PIN or an unchecked switch both
        // skip the dialog branch, so this cannot reopen the dialog.
        pinSwitch.setChecked(AppPrefs.getPinCode(ParentalControlActivity.this) != null);
    }
}
