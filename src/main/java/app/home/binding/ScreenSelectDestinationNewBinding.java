/*
 * Binds the destination-selection layout, a ConstraintLayout root with a Compose host, a map pin
 * view and a guideline. bind looks up the three children in order, treats the root itself as
 * selectDestinationRoot and builds the object through the constructor. The first missing child
 * ends the lookup with an exception naming it.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.MapPinViewNew;
import taxi.tap30.passenger.feature.home.R;

public final class ScreenSelectDestinationNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView destinationComposableView;

  @NonNull
  public final MapPinViewNew destinationPin;

  /**
   * Refers to the same object as rootView; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout selectDestinationRoot;

  @NonNull
  public final Guideline verticalCenterGuideline;

  public ScreenSelectDestinationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView destinationComposableView, @NonNull MapPinViewNew destinationPin,
      @NonNull ConstraintLayout selectDestinationRoot, @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.destinationComposableView = destinationComposableView;
    this.destinationPin = destinationPin;
    this.selectDestinationRoot = selectDestinationRoot;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectDestinationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectDestinationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned for bind; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.screen_select_destination_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectDestinationNewBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing child view can be reported by its resource name.
    int id;
    // Lookup order is compose view, pin, guideline: if the pin and guideline are both missing, the
    // message names destinationPin.
    missingId: {
      id = R.id.destinationComposableView;
      ComposeView destinationComposableView = ViewBindings.findChildViewById(rootView, id);
      if (destinationComposableView == null) {
        break missingId;
      }

      id = R.id.destinationPin;
      MapPinViewNew destinationPin = ViewBindings.findChildViewById(rootView, id);
      if (destinationPin == null) {
        break missingId;
      }

      // No lookup is needed because this entry is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the guideline is checked.
      ConstraintLayout selectDestinationRoot = (ConstraintLayout) rootView;

      id = R.id.verticalCenterGuideline;
      // A Guideline is an invisible positioning helper of ConstraintLayout, yet it is still a View
      // and is found like any other child.
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      return new ScreenSelectDestinationNewBinding((ConstraintLayout) rootView,
          destinationComposableView, destinationPin, selectDestinationRoot,
          verticalCenterGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
