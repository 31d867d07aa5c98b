/*
 * Defines an overlay that can be shown and removed, plus a builder that gathers its settings. The
 * builder requires a non-null Activity and MediaRouteButton at construction. Title, dismiss
 * listener and single-show flag can then be set in any order through chained setters. build passes
 * the builder object itself to the s_2 constructor, and the final getters expose the gathered
 * values.
 */
package app.cast.framework;

import android.app.Activity;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.internal.cast.ef_2;
import com.google.android.gms.internal.cast.zzln;

import util.Checks;

public interface IntroductoryOverlay {
   void remove();

   void show();

   class Builder {
      /**
       * No setter assigns this field, so getOverlayColor returns 0.
       */
      private int overlayColor;
      /**
       * Stays null when setTitleText is never called, and getTitleText then returns null.
       */
      private String titleText;
      /**
       * Null until setOnDismissedListener is called, so getListener can return null.
       */
      private OnOverlayDismissedListener listener;
      /**
       * Can only be switched on; once setSingleShow is called, nothing clears it.
       */
      private boolean singleShow;
      private final Activity activity;
      private final View view;

      public Builder(Activity activity, MediaRouteButton button) {
         this.activity = Checks.checkNotNull(activity);
         this.view = Checks.checkNotNull(button);
      }

      public IntroductoryOverlay build() {
         // ef_2.d runs on every build call, not only the first.
         ef_2.d(zzln.INSTRUCTIONS_VIEW);
         // The builder itself is passed rather than a copy of its fields, so later setter calls
         // change what its getters return.
         return new com.google.android.gms.internal.cast.s_2(this);
      }

      public Builder setOnDismissedListener(OnOverlayDismissedListener listener) {
         this.listener = listener;
         return this;
      }

      public Builder setSingleShow() {
         this.singleShow = true;
         return this;
      }

      public Builder setTitleText(String titleText) {
         this.titleText = titleText;
         return this;
      }

      public final int getOverlayColor() {
         return overlayColor;
      }

      public final Activity getActivity() {
         return activity;
      }

      public final View getView() {
         return view;
      }

      public final OnOverlayDismissedListener getListener() {
         return listener;
      }

      public final String getTitleText() {
         return titleText;
      }

      public final boolean isSingleShow() {
         return singleShow;
      }
   }

   public interface OnOverlayDismissedListener {
      void onDismissed();
   }
}
