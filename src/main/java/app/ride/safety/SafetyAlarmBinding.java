/*
 * Binds the item_safety_alarm layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up four required children by id and throws if any is absent. The root
 * must be a ConstraintLayout, and getRoot returns it.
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

public final class SafetyAlarmBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageView safetyAlarmArrowIcon;
   @NonNull
   public final AppCompatTextView safetyAlarmDescriptionText;
   @NonNull
   public final AppCompatImageView safetyAlarmIcon;
   @NonNull
   public final AppCompatTextView safetyAlarmQuestionTitle;

   public SafetyAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView safetyAlarmArrowIcon, @NonNull AppCompatTextView safetyAlarmDescriptionText, @NonNull AppCompatImageView safetyAlarmIcon, @NonNull AppCompatTextView safetyAlarmQuestionTitle) {
      this.rootView = rootView;
      this.safetyAlarmArrowIcon = safetyAlarmArrowIcon;
      this.safetyAlarmDescriptionText = safetyAlarmDescriptionText;
      this.safetyAlarmIcon = safetyAlarmIcon;
      this.safetyAlarmQuestionTitle = safetyAlarmQuestionTitle;
   }

   @NonNull
   public static SafetyAlarmBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so on failure the exception names the first view not
      // found. For example, if safetyAlarmIcon is absent, id still holds R.id.safetyAlarmIcon when
      // the throw runs.
      int id = R.id.safetyAlarmArrowIcon;
      AppCompatImageView safetyAlarmArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmArrowIcon != null) {
         id = R.id.safetyAlarmDescriptionText;
         AppCompatTextView safetyAlarmDescriptionText = ViewBindings.findChildViewById(rootView, id);
         if (safetyAlarmDescriptionText != null) {
            id = R.id.safetyAlarmIcon;
            AppCompatImageView safetyAlarmIcon = ViewBindings.findChildViewById(rootView, id);
            if (safetyAlarmIcon != null) {
               id = R.id.safetyAlarmQuestionTitle;
               AppCompatTextView safetyAlarmQuestionTitle = ViewBindings.findChildViewById(rootView, id);
               if (safetyAlarmQuestionTitle != null) {
                  // All four children were found; the cast requires the root itself to be a
                  // ConstraintLayout and throws ClassCastException otherwise.
                  return new SafetyAlarmBinding((ConstraintLayout)rootView, safetyAlarmArrowIcon, safetyAlarmDescriptionText, safetyAlarmIcon, safetyAlarmQuestionTitle);
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the numeric id into its
      // package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static SafetyAlarmBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SafetyAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the layout's own root comes back rather than parent,
      // while parent can still supply layout params; attaching is then done by hand.
      View root = inflater.inflate(R.layout.item_safety_alarm, parent, false);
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
