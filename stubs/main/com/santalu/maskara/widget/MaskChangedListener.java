// Stand-in for the maskara input-mask library (com.santalu.maskara), which no registry here serves.
package com.santalu.maskara.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.santalu.maskara.Mask;

/**
 * Keeps the typed characters of a field under a mask: masked() gives them laid into the mask's
 * slots with its literals ("8600 1234"), unMasked() gives the typed characters alone ("86001234").
 */
public class MaskChangedListener implements TextWatcher {
    private final Mask mask;
    private String unMasked = "";

    public MaskChangedListener(Mask mask) {
        this.mask = mask;
    }

    public String masked() {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (char c : mask.value.toCharArray()) {
            if (i >= unMasked.length()) break;
            out.append(c == mask.character ? unMasked.charAt(i++) : c);
        }
        return out.toString();
    }

    public String unMasked() {
        return unMasked;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (mask.value.indexOf(c) < 0 || c == mask.character) typed.append(c);
        }
        unMasked = typed.toString();
    }
}
