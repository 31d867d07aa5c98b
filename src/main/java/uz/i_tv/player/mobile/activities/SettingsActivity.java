/*
 * Shows and edits the user's choice of player, buffer size, interface language and streaming
 * protocol, each kept in AppPrefs as an int code or a language tag. initView runs once views are
 * bound. It shows the hidden-module count, checks the radio buttons that match the stored values,
 * and only then registers this activity as the listener of all four radio groups. One RadioGroup
 * callback turns the checked button id into a preference write and a toast, and language changes
 * go through handleLanguageChange with a request to restart. A CompoundButton callback stores a
 * cache flag but will not enable it while HLS streaming is chosen.
 */
package uz.i_tv.player.mobile.activities;

import androidx.appcompat.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.dialogs.HiddenModulesDialogFactory;
import uz.itv.core.utils.AppPrefs;
import uz.itv.core.utils.Toaster;
import uz.i_tv.core_old.model.Module;

public class SettingsActivity extends BaseActivityWithToolbarAndBackButton implements
        CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {

    AppCompatRadioButton itvRadio;
    AppCompatRadioButton mxRadio;
    AppCompatRadioButton bufferOneMinRadio;
    AppCompatRadioButton bufferTenMinRadio;
    AppCompatRadioButton bufferThirtyMinRadio;
    AppCompatRadioButton httpRadio;
    AppCompatRadioButton hlsRadio;
    AppCompatRadioButton ruLangRadio;

    AppCompatRadioButton uzLangRadio;

    AppCompatRadioButton enLangRadio;

    TextView hiddenModulesText;

    RadioGroup playerGroup;

    RadioGroup bufferGroup;

    RadioGroup languageGroup;

    RadioGroup streamingGroup;


    String checkUpdateLabel;

    void initView() {
        setToolbarTitle(getResources().getString(R.string.settings));

        //prepare hidden modules
        Set<String> modules = AppPrefs.getHiddenModules(this);
        // The label appears only for a non-empty set: with three hidden modules it reads the
        // hidden_parts string, a space, then 3. With none, the view keeps the visibility the
        // layout gives it.
        if (modules != null && modules.size() > 0) {
            String text = getString(R.string.hidden_parts) + " " + modules.size();
            hiddenModulesText.setText(text);
            hiddenModulesText.setVisibility(View.VISIBLE);
        }

        // Selections are restored before listeners are attached, so these setChecked calls do not
        // write preferences back or raise toasts.
        restoreSelections();

        registerListeners();
    }

    private void restoreSelections() {
        //restore player selection: 0 - ITV player, 1 - MX player
        int playerType = AppPrefs.getPlayerType(this);
        // A stored code outside the listed cases leaves every button in that group unchecked. The
        // same holds for the other three switches.
        switch (playerType) {
            case 0:
                itvRadio.setChecked(true);
                break;
            case 1:
                mxRadio.setChecked(true);
                break;
        }

        //restore buffer selection: 0 - ten minutes, 1 - one minute, 2 - thirty minutes
        int bufferType = AppPrefs.getBufferType(this);
        switch (bufferType) {
            case 2:
                bufferThirtyMinRadio.setChecked(true);
                break;
            case 1:
                bufferOneMinRadio.setChecked(true);
                break;
            case 0:
                bufferTenMinRadio.setChecked(true);
                break;
        }

        String language = AppPrefs.getLanguage(this);
        switch (language) {
            case "ru":
                ruLangRadio.setChecked(true);
                break;
            case "uz":
                uzLangRadio.setChecked(true);
                break;
            case "en":
                enLangRadio.setChecked(true);
                break;
        }
//restore streaming: 0 - HTTP, 1 - HLS
        int streamingType = AppPrefs.getStreamingType(this);
        switch (streamingType) {
            case 0:
                httpRadio.setChecked(true);
                break;
            case 1:
                hlsRadio.setChecked(true);
                break;
        }

    }

    private void registerListeners() {
        playerGroup.setOnCheckedChangeListener(this);
        bufferGroup.setOnCheckedChangeListener(this);
        languageGroup.setOnCheckedChangeListener(this);
        streamingGroup.setOnCheckedChangeListener(this);

    }

    private void handleLanguageChange(int id, int i) {

        // The group id is checked because the RadioGroup callback passes every group's changes
        // here. Only rgLanguage writes a language, and it then asks for a restart with a long
        // toast even if the id matched none of the three buttons.
        if (id == R.id.rgLanguage) {
            if (i == R.id.rbRuLang)
                AppPrefs.setLanguage(this, "ru");
            if (i == R.id.rbEnLang)
                AppPrefs.setLanguage(this, "en");
            if (i == R.id.rbUzLang)
                AppPrefs.setLanguage(this, "uz");

            Toaster.showLong(getString(R.string.restart_app),this);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // An empty value means no button matched. It stays empty for language buttons and for -1
        // from a cleared group, so no short toast is shown in those cases.
        String selected = "";
        //change player if radio group changed
        if (i == R.id.rbItv) {
            // Button ids are unique across groups, so the checked id alone picks the preference.
            // For example, rbHls stores streaming type 1 and toasts hls_selected, and
            // handleLanguageChange then ignores it because the group is not rgLanguage.
            AppPrefs.setPlayerType(this, 0);
            selected = getString(R.string.itv_player_selected);
        }
        if (i == R.id.rbMx) {
            AppPrefs.setPlayerType(this, 1);
            selected = getString(R.string.mxplayer_selected);
        }
        //change buffer if buffer radio group changed
        if (i == R.id.rbBufferOneMin) {
            AppPrefs.setBufferType(this, 1);
            selected = getString(R.string.seted_thirty_second);
        }
        if (i == R.id.rbBufferTenMin) {
            AppPrefs.setBufferType(this, 0);
            selected = getString(R.string.seted_ten_minutes);
        }
        if (i == R.id.rbBufferThirtyMin) {
            AppPrefs.setBufferType(this, 2);
            selected = getString(R.string.seted_thirty_minutes);
        }
        if (i == R.id.rbHttp) {
            AppPrefs.setStreamingType(this, 0);
            selected = getString(R.string.http_selected);
        }
        if (i == R.id.rbHls) {
            AppPrefs.setStreamingType(this, 1);
            selected = getString(R.string.hls_selected);
        }

        if (!selected.isEmpty())
            Toaster.show(selected, this);

        handleLanguageChange(group.getId(), i);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String label = "";
        // Enabling while the streaming type is 1 (HLS) only shows a notice and stores nothing.
        // Disabling is always stored, as false.
        if (isChecked && AppPrefs.getStreamingType(this) == 1)
            label = getString(R.string.not_available_selected_hls);
        else {
            AppPrefs.setCacheEnabled(this, isChecked);
            label = isChecked ? getString(R.string.cache_enabled) : getString(R.string.cache_disabled);
        }

        Toaster.show(label, this);
    }

    void showHiddenModules() {

        // A null list does nothing and an empty list asks for a restart. Otherwise the
        // hidden-modules dialog is shown under the tag "HideModulesDialog_".
        List<Module> modules = AppPrefs.getModules(this);
        if (modules != null) {
            if (modules.isEmpty()) {
                Toaster.showLong(getString(R.string.restart_app), this);
            } else {
                HiddenModulesDialogFactory.newInstance().build()
                        .show(getFragmentManager(), "HideModulesDialog_");
            }
        }

    }

}
