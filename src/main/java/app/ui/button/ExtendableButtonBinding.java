/*
 * Binds extendable_button_layout, a layout inflated straight into a required parent, and exposes
 * its icon and text views. Unlike the other bindings, the parent itself becomes rootView.
 */
package app.ui.button;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.resources.R;

public final class ExtendableButtonBinding implements ViewBinding {
   @NonNull
   public final View rootView;
   @NonNull
   public final AppCompatImageView buttonIcon;
   @NonNull
   public final AppCompatTextView buttonText;

   public ExtendableButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView buttonIcon, @NonNull AppCompatTextView buttonText) {
      this.rootView = rootView;
      this.buttonIcon = buttonIcon;
      this.buttonText = buttonText;
   }

   @NonNull
   public static ExtendableButtonBinding bind(@NonNull View rootView) {
      // id is set before each lookup so the exception names the first missing view, icon before
      // text.
      int id = R.id.buttonIcon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon != null) {
         id = R.id.buttonText;
         AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
         if (buttonText != null) {
            // rootView is taken as given with no cast, so any View type is accepted.
            return new ExtendableButtonBinding(rootView, buttonIcon, buttonText);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ExtendableButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent is rejected with a NullPointerException whose message is parent.
      if (parent != null) {
         // Inflating with a non-null root attaches the inflated views to parent; parent, not the
         // inflated layout, is then searched and stored as rootView.
         inflater.inflate(R.layout.extendable_button_layout, parent);
         return bind(parent);
      } else {
         throw new NullPointerException("parent");
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
