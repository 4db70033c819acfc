/*
 * Binds the item_share_safety layout to four required children under a ConstraintLayout root: two
 * image views and two text views. inflate produces the tree and bind validates it;
 * SafetyWithShareBinding also calls bind directly on an included container. The child id
 * safetyAlarmIcon is also used in SafetyAlarmBinding, but each lookup is scoped to its own root
 * view.
 */
package app.ride.safety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.ride.R;

public final class ShareSafetyBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageView safetyAlarmIcon;
   @NonNull
   public final AppCompatImageView shareSafetyArrowIcon;
   @NonNull
   public final AppCompatTextView shareSafetyDescriptionText;
   @NonNull
   public final AppCompatTextView shareSafetyTitleText;

   public ShareSafetyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView safetyAlarmIcon, @NonNull AppCompatImageView shareSafetyArrowIcon, @NonNull AppCompatTextView shareSafetyDescriptionText, @NonNull AppCompatTextView shareSafetyTitleText) {
      this.rootView = rootView;
      this.safetyAlarmIcon = safetyAlarmIcon;
      this.shareSafetyArrowIcon = shareSafetyArrowIcon;
      this.shareSafetyDescriptionText = shareSafetyDescriptionText;
      this.shareSafetyTitleText = shareSafetyTitleText;
   }

   @NonNull
   public static ShareSafetyBinding bind(@NonNull View rootView) {
      // Lookups run in field order and id is updated first, so if shareSafetyDescriptionText is
      // absent the message names that id, not the icons checked before it.
      int id = R.id.safetyAlarmIcon;
      AppCompatImageView safetyAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmIcon != null) {
         id = R.id.shareSafetyArrowIcon;
         AppCompatImageView shareSafetyArrowIcon = ViewBindings.findChildViewById(rootView, id);
         if (shareSafetyArrowIcon != null) {
            id = R.id.shareSafetyDescriptionText;
            AppCompatTextView shareSafetyDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (shareSafetyDescriptionText != null) {
               id = R.id.shareSafetyTitleText;
               AppCompatTextView shareSafetyTitleText = ViewBindings.findChildViewById(rootView, id);
               if (shareSafetyTitleText != null) {
                  // The cast demands a ConstraintLayout root; another root type throws
                  // ClassCastException.
                  return new ShareSafetyBinding((ConstraintLayout)rootView, safetyAlarmIcon, shareSafetyArrowIcon, shareSafetyDescriptionText, shareSafetyTitleText);
               }
            }
         }
      }

      // Only reached after a null lookup; the message carries the full resource name of that id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ShareSafetyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ShareSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so inflate returns the layout's root for bind, with parent used only
      // for layout params until addView runs.
      View root = inflater.inflate(R.layout.item_share_safety, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
