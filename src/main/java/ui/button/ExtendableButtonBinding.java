/*
 * Holds typed references to the three child views of the extendable button layout, so callers skip
 * repeated lookups. bind finds each child under a root view and fails at once if one is absent.
 * inflate adds the layout into a parent and then binds against that parent, so the parent becomes
 * the root. All fields are set once in the constructor.
 */
package ui.button;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.base.R;

public final class ExtendableButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  public ExtendableButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView buttonText,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.container = container;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendableButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing child while id still holds that child's
    // resource id, so the exception below names the exact view that was absent; lookups run
    // buttonText, container, iconImage.
    missingId: {
      id = R.id.buttonText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ExtendableButtonBinding((View) rootView, buttonText, container, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExtendableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so binding against parent finds
    // them, and getRoot later returns parent itself.
    inflater.inflate(R.layout.mapbox_extendable_button_layout, parent);
    return ExtendableButtonBinding.bind(parent);
  }
}
