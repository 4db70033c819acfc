/*
 * Wraps the urgent_ride_price layout, whose root is a FrameLayout, in one object holding typed
 * references to the root and nine child views. The inflate methods inflate the layout detached,
 * attach it only when asked, and end in bind. bind first casts the root, then looks up each child
 * ID in a fixed order. It builds the instance only when all nine are found, and otherwise throws
 * at the first absent ID, naming it by resource name.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.PrimaryButton;

public final class UrgentRidePriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView, since bind fills both from the one root view cast to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutUrgentrideprice;

  @NonNull
  public final CardView dorreVanInsideView;

  @NonNull
  public final ImageView dorreVanPriceArrowIcon;

  @NonNull
  public final TextView dorreVanPriceCostText;

  @NonNull
  public final TextView dorreVanPriceDescriptionText;

  @NonNull
  public final TextView dorreVanPriceNewPriceText;

  @NonNull
  public final TextView dorreVanPriceOldPriceText;

  @NonNull
  public final MaterialButton dorreVanPriceRejectButton;

  @NonNull
  public final PrimaryButton dorreVanPriceSubmitButton;

  @NonNull
  public final TextView dorreVanPriceTitleText;

  public UrgentRidePriceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutUrgentrideprice, @NonNull CardView dorreVanInsideView,
      @NonNull ImageView dorreVanPriceArrowIcon, @NonNull TextView dorreVanPriceCostText,
      @NonNull TextView dorreVanPriceDescriptionText,
      @NonNull TextView dorreVanPriceNewPriceText,
      @NonNull TextView dorreVanPriceOldPriceText,
      @NonNull MaterialButton dorreVanPriceRejectButton,
      @NonNull PrimaryButton dorreVanPriceSubmitButton,
      @NonNull TextView dorreVanPriceTitleText) {
    this.rootView = rootView;
    this.layoutUrgentrideprice = layoutUrgentrideprice;
    this.dorreVanInsideView = dorreVanInsideView;
    this.dorreVanPriceArrowIcon = dorreVanPriceArrowIcon;
    this.dorreVanPriceCostText = dorreVanPriceCostText;
    this.dorreVanPriceDescriptionText = dorreVanPriceDescriptionText;
    this.dorreVanPriceNewPriceText = dorreVanPriceNewPriceText;
    this.dorreVanPriceOldPriceText = dorreVanPriceOldPriceText;
    this.dorreVanPriceRejectButton = dorreVanPriceRejectButton;
    this.dorreVanPriceSubmitButton = dorreVanPriceSubmitButton;
    this.dorreVanPriceTitleText = dorreVanPriceTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static UrgentRidePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentRidePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params for the
    // root. Attaching is done by addView below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.urgent_ride_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentRidePriceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the ID that returned null.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException and never reaches the missing-view message.
      FrameLayout layoutUrgentrideprice = (FrameLayout) rootView;
      id = R.id.dorreVanInsideView;
      // The result type is inferred from the variable. A view under this ID of another class
      // throws ClassCastException here instead of giving null. Only the root's children are
      // searched.
      CardView dorreVanInsideView = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanInsideView == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceArrowIcon;
      ImageView dorreVanPriceArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceArrowIcon == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceCostText;
      TextView dorreVanPriceCostText = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceCostText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceDescriptionText;
      TextView dorreVanPriceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceDescriptionText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceNewPriceText;
      TextView dorreVanPriceNewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceNewPriceText == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceOldPriceText;
      TextView dorreVanPriceOldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceOldPriceText == null) {
        break missingId;
      }

      // Example: if only this button is absent, the cast and the six lookups above succeed, id
      // holds R.id.dorreVanPriceRejectButton at the break, and the remaining two lookups never
      // run.
      id = R.id.dorreVanPriceRejectButton;
      MaterialButton dorreVanPriceRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceRejectButton == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceSubmitButton;
      PrimaryButton dorreVanPriceSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceSubmitButton == null) {
        break missingId;
      }

      id = R.id.dorreVanPriceTitleText;
      TextView dorreVanPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dorreVanPriceTitleText == null) {
        break missingId;
      }

      // The second cast repeats the one done at the start of the block, so it cannot fail here.
      return new UrgentRidePriceBinding((FrameLayout) rootView, layoutUrgentrideprice,
          dorreVanInsideView, dorreVanPriceArrowIcon, dorreVanPriceCostText,
          dorreVanPriceDescriptionText, dorreVanPriceNewPriceText, dorreVanPriceOldPriceText,
          dorreVanPriceRejectButton, dorreVanPriceSubmitButton, dorreVanPriceTitleText);
    }
    // The exception text ends with the full resource name. For example, an absent inside card
    // gives the package name followed by ":id/dorreVanInsideView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is reported, even if others are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
