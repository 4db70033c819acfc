/*
 * Binds a CardView that contains a button and two Material text input layouts to typed fields. The
 * static inflate methods build the view from one layout resource and delegate to bind. bind
 * resolves the button, then the name input, then the number input by ID. If any is absent, it
 * throws a NullPointerException with that ID's resource name, so an instance returned by bind
 * holds three non-null children.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;

public final class ReferralBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final PrimaryButton buttonRefferalview;

  @NonNull
  public final TextInputLayout referraledittextReferralviewName;

  @NonNull
  public final TextInputLayout referraledittextReferralviewNumber;

  public ReferralBinding(@NonNull CardView rootView,
      @NonNull PrimaryButton buttonRefferalview,
      @NonNull TextInputLayout referraledittextReferralviewName,
      @NonNull TextInputLayout referraledittextReferralviewNumber) {
    this.rootView = rootView;
    this.buttonRefferalview = buttonRefferalview;
    this.referraledittextReferralviewName = referraledittextReferralviewName;
    this.referraledittextReferralviewNumber = referraledittextReferralviewNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the resource's root are not applied, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558840, parent, false);
    // Adding happens after inflation, so the view joins the parent with the layout parameters the
    // parent produced for it during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so the failure branch below reports the view whose
      // lookup failed.
      id = R.id.buttonRefferalview;
      PrimaryButton buttonRefferalview = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefferalview == null) {
        break missingId;
      }

      id = R.id.referraledittextReferralviewName;
      TextInputLayout referraledittextReferralviewName = ViewBindings.findChildViewById(rootView, id);
      if (referraledittextReferralviewName == null) {
        break missingId;
      }

      id = R.id.referraledittextReferralviewNumber;
      TextInputLayout referraledittextReferralviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (referraledittextReferralviewNumber == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ReferralBinding((CardView) rootView, buttonRefferalview,
          referraledittextReferralviewName, referraledittextReferralviewNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
