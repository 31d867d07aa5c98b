package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the settings rows as the settings page binds them (the settings_activity layout, which the settings screen shares).
 */
public final class ScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageItem;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final TextView appTypeItem;

  @NonNull
  public final TextView appTypeValue;

  @NonNull
  public final TextView spoilerModeItem;

  @NonNull
  public final TextView spoilerModeValue;

  @NonNull
  public final TextView bufferSizeItem;

  @NonNull
  public final TextView bufferSizeValue;

  @NonNull
  public final TextView streamStandardItem;

  @NonNull
  public final TextView streamStandardValue;

  @NonNull
  public final TextView fontSizeItem;

  @NonNull
  public final TextView fontSizeValue;

  @NonNull
  public final TextView versionText;

  private ScreenSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView languageItem, @NonNull TextView languageValue, @NonNull TextView appTypeItem, @NonNull TextView appTypeValue, @NonNull TextView spoilerModeItem, @NonNull TextView spoilerModeValue, @NonNull TextView bufferSizeItem, @NonNull TextView bufferSizeValue, @NonNull TextView streamStandardItem, @NonNull TextView streamStandardValue, @NonNull TextView fontSizeItem, @NonNull TextView fontSizeValue, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.languageItem = languageItem;
    this.languageValue = languageValue;
    this.appTypeItem = appTypeItem;
    this.appTypeValue = appTypeValue;
    this.spoilerModeItem = spoilerModeItem;
    this.spoilerModeValue = spoilerModeValue;
    this.bufferSizeItem = bufferSizeItem;
    this.bufferSizeValue = bufferSizeValue;
    this.streamStandardItem = streamStandardItem;
    this.streamStandardValue = streamStandardValue;
    this.fontSizeItem = fontSizeItem;
    this.fontSizeValue = fontSizeValue;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageItem;
      TextView languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.appTypeItem;
      TextView appTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (appTypeItem == null) {
        break missingId;
      }

      id = R.id.appTypeValue;
      TextView appTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (appTypeValue == null) {
        break missingId;
      }

      id = R.id.spoilerModeItem;
      TextView spoilerModeItem = ViewBindings.findChildViewById(rootView, id);
      if (spoilerModeItem == null) {
        break missingId;
      }

      id = R.id.spoilerModeValue;
      TextView spoilerModeValue = ViewBindings.findChildViewById(rootView, id);
      if (spoilerModeValue == null) {
        break missingId;
      }

      id = R.id.bufferSizeItem;
      TextView bufferSizeItem = ViewBindings.findChildViewById(rootView, id);
      if (bufferSizeItem == null) {
        break missingId;
      }

      id = R.id.bufferSizeValue;
      TextView bufferSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (bufferSizeValue == null) {
        break missingId;
      }

      id = R.id.streamStandardItem;
      TextView streamStandardItem = ViewBindings.findChildViewById(rootView, id);
      if (streamStandardItem == null) {
        break missingId;
      }

      id = R.id.streamStandardValue;
      TextView streamStandardValue = ViewBindings.findChildViewById(rootView, id);
      if (streamStandardValue == null) {
        break missingId;
      }

      id = R.id.fontSizeItem;
      TextView fontSizeItem = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeItem == null) {
        break missingId;
      }

      id = R.id.fontSizeValue;
      TextView fontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeValue == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ScreenSettingsBinding((LinearLayout) rootView, languageItem, languageValue, appTypeItem, appTypeValue, spoilerModeItem, spoilerModeValue, bufferSizeItem, bufferSizeValue, streamStandardItem, streamStandardValue, fontSizeItem, fontSizeValue, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
