/*
 * Binds the safety_fab_layout view tree, whose root is itself a MaterialCardView, exposing it
 * twice as rootView and safetyFabCard, plus one required TextView. inflate creates the tree and
 * bind checks the child.
 */
package app.ride.safety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taxi.tap30.passenger.feature.ride.R;

public final class SafetyFabBinding implements ViewBinding {
   @NonNull
   public final MaterialCardView rootView;
   @NonNull
   public final MaterialCardView safetyFabCard;
   @NonNull
   public final TextView safetyFabText;

   public SafetyFabBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView safetyFabCard, @NonNull TextView safetyFabText) {
      this.rootView = rootView;
      this.safetyFabCard = safetyFabCard;
      this.safetyFabText = safetyFabText;
   }

   @NonNull
   public static SafetyFabBinding bind(@NonNull View rootView) {
      // The root view is the card; the cast throws ClassCastException for any other root type.
      MaterialCardView safetyFabCard = (MaterialCardView)rootView;
      int id = R.id.safetyFabText;
      TextView safetyFabText = ViewBindings.findChildViewById(rootView, id);
      if (safetyFabText != null) {
         // The same card object fills both rootView and safetyFabCard.
         return new SafetyFabBinding(safetyFabCard, safetyFabCard, safetyFabText);
      } else {
         // The message names the missing view through getResourceName of the safetyFabText id.
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
   }

   @NonNull
   public static SafetyFabBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SafetyFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflated card, not parent, is returned and bound; addView
      // attaches it afterwards when asked.
      View root = inflater.inflate(R.layout.safety_fab_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
      return this.rootView;
   }
}
