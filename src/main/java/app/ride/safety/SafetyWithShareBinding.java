/*
 * Binds the dialog_safety_with_share layout: a LinearLayout root holding a handle image, a
 * divider, a title and two nested sections bound with SafetyAlarmBinding and ShareSafetyBinding.
 * bind walks the children in a fixed order and stops at the first missing one, so each nested
 * binding checks its own children as soon as its container is found. inflate creates the tree and
 * passes its root to bind.
 */
package app.ride.safety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.ride.R;

public final class SafetyWithShareBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final ImageView quaneVoBottomSheetHandle;
   @NonNull
   public final View safetyWithShareDivider;
   /**
    * Nested binding whose views are searched only beneath the safetyWithShareSafetyLayout
    * container.
    */
   @NonNull
   public final SafetyAlarmBinding safetyWithShareSafetyLayout;
   @NonNull
   public final ShareSafetyBinding safetyWithShareShareLayout;
   @NonNull
   public final TextView safetyWithShareTitle;

   public SafetyWithShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView quaneVoBottomSheetHandle, @NonNull View safetyWithShareDivider, @NonNull SafetyAlarmBinding safetyWithShareSafetyLayout, @NonNull ShareSafetyBinding safetyWithShareShareLayout, @NonNull TextView safetyWithShareTitle) {
      this.rootView = rootView;
      this.quaneVoBottomSheetHandle = quaneVoBottomSheetHandle;
      this.safetyWithShareDivider = safetyWithShareDivider;
      this.safetyWithShareSafetyLayout = safetyWithShareSafetyLayout;
      this.safetyWithShareShareLayout = safetyWithShareShareLayout;
      this.safetyWithShareTitle = safetyWithShareTitle;
   }

   @NonNull
   public static SafetyWithShareBinding bind(@NonNull View rootView) {
      // id tracks the view being looked up so the final exception can name whichever lookup failed
      // first.
      int id = R.id.quaneVoBottomSheetHandle;
      ImageView quaneVoBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (quaneVoBottomSheetHandle != null) {
         id = R.id.safetyWithShareDivider;
         View safetyWithShareDivider = ViewBindings.findChildViewById(rootView, id);
         if (safetyWithShareDivider != null) {
            id = R.id.safetyWithShareSafetyLayout;
            View safetyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (safetyLayoutView != null) {
               // Binding the nested section here can throw its own NullPointerException naming a
               // missing inner view, before the title is ever checked; its container must be a
               // ConstraintLayout.
               SafetyAlarmBinding safetyWithShareSafetyLayout = SafetyAlarmBinding.bind(safetyLayoutView);
               id = R.id.safetyWithShareShareLayout;
               View shareLayoutView = ViewBindings.findChildViewById(rootView, id);
               if (shareLayoutView != null) {
                  // Same for the share section: inner views such as shareSafetyTitleText are
                  // checked now, and the container is cast to ConstraintLayout.
                  ShareSafetyBinding safetyWithShareShareLayout = ShareSafetyBinding.bind(shareLayoutView);
                  id = R.id.safetyWithShareTitle;
                  TextView safetyWithShareTitle = ViewBindings.findChildViewById(rootView, id);
                  if (safetyWithShareTitle != null) {
                     // Every view was found; the root is cast to LinearLayout, so any other root
                     // type throws ClassCastException.
                     return new SafetyWithShareBinding((LinearLayout)rootView, quaneVoBottomSheetHandle, safetyWithShareDivider, safetyWithShareSafetyLayout, safetyWithShareShareLayout, safetyWithShareTitle);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static SafetyWithShareBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SafetyWithShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so bind receives the layout root; addView then attaches it when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_safety_with_share, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
