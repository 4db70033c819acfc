/*
 * Turns the map pin layout into typed view fields. Inflate builds the layout and hands its root to
 * bind. Bind finds each required child by id and passes them all to the constructor, which stores
 * them in public fields, with getRoot returning the root. If any child is absent, bind throws
 * instead of returning a partially filled binding.
 */
package mappin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taxi.tap30.passenger.core.R;

public final class PinMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final ConstraintLayout pin;

  @NonNull
  public final AppCompatImageView pinBottomIcon;

  @NonNull
  public final AppCompatImageView pinIcon;

  @NonNull
  public final ImageView pinImageViewBottomShadow;

  @NonNull
  public final View pinLocationView;

  @NonNull
  public final ImageView pinShadowCenterView;

  @NonNull
  public final MaterialTextView pinText;

  public PinMapBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView centerIcon,
      @NonNull ConstraintLayout pin, @NonNull AppCompatImageView pinBottomIcon,
      @NonNull AppCompatImageView pinIcon, @NonNull ImageView pinImageViewBottomShadow,
      @NonNull View pinLocationView, @NonNull ImageView pinShadowCenterView,
      @NonNull MaterialTextView pinText) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.pin = pin;
    this.pinBottomIcon = pinBottomIcon;
    this.pinIcon = pinIcon;
    this.pinImageViewBottomShadow = pinImageViewBottomShadow;
    this.pinLocationView = pinLocationView;
    this.pinShadowCenterView = pinShadowCenterView;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static PinMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and adds the view itself afterward, because inflating with true would
    // return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.layout_map_pin_new, parent, false);
    // Parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // a null parent with false is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that child's id,
    // so the code after the block knows which view was absent; when every lookup succeeds, the
    // return inside the block skips that code.
    missingId: {
      id = R.id.centerIcon;
      AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.pin;
      ConstraintLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pinBottomIcon;
      AppCompatImageView pinBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinBottomIcon == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pin_image_view_bottom_shadow;
      ImageView pinImageViewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (pinImageViewBottomShadow == null) {
        break missingId;
      }

      id = R.id.pin_location_view;
      View pinLocationView = ViewBindings.findChildViewById(rootView, id);
      if (pinLocationView == null) {
        break missingId;
      }

      id = R.id.pin_shadow_center_view;
      ImageView pinShadowCenterView = ViewBindings.findChildViewById(rootView, id);
      if (pinShadowCenterView == null) {
        break missingId;
      }

      id = R.id.pinText;
      MaterialTextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here even when every child was found.
      return new PinMapBinding((ConstraintLayout) rootView, centerIcon, pin, pinBottomIcon, pinIcon,
          pinImageViewBottomShadow, pinLocationView, pinShadowCenterView, pinText);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for example
    // ending in id/pinText, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
