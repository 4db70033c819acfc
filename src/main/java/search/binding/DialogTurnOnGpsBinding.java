/*
 * Wraps the GPS prompt dialog layout. `inflate` builds the view tree from the layout resource and
 * hands its root to `bind`. `bind` resolves six required children by ID and passes them, with the
 * `ConstraintLayout` root, to the constructor. The resulting object holds only final references,
 * so callers read the title, description, two images and both buttons straight from its fields,
 * and use `getRoot` as the view to show.
 */
package search.binding;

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

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.search.R;

public final class DialogTurnOnGpsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView turnOnGpsHandleDescription;

  @NonNull
  public final AppCompatImageView turnOnGpsHandleIcon;

  @NonNull
  public final AppCompatImageView turnOnGpsHandleImage;

  @NonNull
  public final AppCompatTextView turnOnGpsHandleTitle;

  @NonNull
  public final SecondaryButton turnOnGpsNegative;

  @NonNull
  public final PrimaryButton turnOnGpsPositive;

  /**
   * Stores each reference as given, with no runtime null checks behind the annotations; `bind` is
   * the path that guarantees every argument was actually found under the root.
   */
  public DialogTurnOnGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView turnOnGpsHandleDescription,
      @NonNull AppCompatImageView turnOnGpsHandleIcon,
      @NonNull AppCompatImageView turnOnGpsHandleImage,
      @NonNull AppCompatTextView turnOnGpsHandleTitle, @NonNull SecondaryButton turnOnGpsNegative,
      @NonNull PrimaryButton turnOnGpsPositive) {
    this.rootView = rootView;
    this.turnOnGpsHandleDescription = turnOnGpsHandleDescription;
    this.turnOnGpsHandleIcon = turnOnGpsHandleIcon;
    this.turnOnGpsHandleImage = turnOnGpsHandleImage;
    this.turnOnGpsHandleTitle = turnOnGpsHandleTitle;
    this.turnOnGpsNegative = turnOnGpsNegative;
    this.turnOnGpsPositive = turnOnGpsPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when `attachToParent` is true, because attaching
    // inside `inflate` would return the parent rather than the new root, and `bind` needs the
    // root. `parent` therefore only supplies layout params here, and the `addView` below does the
    // attaching. A true `attachToParent` requires a non-null `parent`, or `addView` throws.
    View root = inflater.inflate(R.layout.dialog_turnongps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnGpsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in alphabetical order of the ID names, so if both the title and the positive
    // button are missing, the title is the one reported.
    missingId: {
      id = R.id.turnOnGpsHandleDescription;
      AppCompatTextView turnOnGpsHandleDescription = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsHandleDescription == null) {
        break missingId;
      }

      id = R.id.turnOnGpsHandleIcon;
      AppCompatImageView turnOnGpsHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsHandleIcon == null) {
        break missingId;
      }

      id = R.id.turnOnGpsHandleImage;
      AppCompatImageView turnOnGpsHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsHandleImage == null) {
        break missingId;
      }

      id = R.id.turnOnGpsHandleTitle;
      AppCompatTextView turnOnGpsHandleTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsHandleTitle == null) {
        break missingId;
      }

      id = R.id.turnOnGpsNegative;
      SecondaryButton turnOnGpsNegative = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsNegative == null) {
        break missingId;
      }

      id = R.id.turnOnGpsPositive;
      PrimaryButton turnOnGpsPositive = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGpsPositive == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a `ConstraintLayout`; binding any other view whose
      // children happen to carry these IDs throws `ClassCastException` here.
      return new DialogTurnOnGpsBinding((ConstraintLayout) rootView, turnOnGpsHandleDescription,
          turnOnGpsHandleIcon, turnOnGpsHandleImage, turnOnGpsHandleTitle, turnOnGpsNegative,
          turnOnGpsPositive);
    }
    // Reached only through a `break`, so `id` still holds the lookup that failed. If the icon is
    // missing, the message ends in `<package>:id/turnOnGpsHandleIcon`, since `getResourceName`
    // returns the `package:type/entry` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
