package app.ride.safety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.feature.ride.R;

/**
 * Holds typed references to the views of the screen_inridetip layout. They are resolved once in
 * bind, and every field is final and non-null after construction.
 */
public final class InRideTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView desiredTipImage;

  @NonNull
  public final LinearLayout desiredTipLayout;

  @NonNull
  public final TextView desiredTipText;

  @NonNull
  public final TextView editTextCurrency;

  @NonNull
  public final ConstraintLayout editTextLayout;

  @NonNull
  public final ImageView handleBottomSheet;

  @NonNull
  public final TextView tipCancelButton;

  @NonNull
  public final ProgressBar tipCancelProgressBar;

  @NonNull
  public final TextView tipCreditErrorText;

  @NonNull
  public final CreditIncreaseAmount tipCreditInCreaseAmount;

  @NonNull
  public final ProgressBar tipCreditProgressBar;

  @NonNull
  public final TextView tipDescriptionText;

  @NonNull
  public final TextInputEditText tipEdittext;

  @NonNull
  public final SecondaryButton tipReject;

  @NonNull
  public final PrimaryButton tipSubmit;

  @NonNull
  public final TextInputLayout tipTextinputlayout;

  @NonNull
  public final TextView tipTitleText;

  /**
   * Takes the views as given with no checks. bind verifies each one before calling this, so direct
   * callers must supply the real views themselves.
   */
  public InRideTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView desiredTipImage,
      @NonNull LinearLayout desiredTipLayout, @NonNull TextView desiredTipText,
      @NonNull TextView editTextCurrency, @NonNull ConstraintLayout editTextLayout,
      @NonNull ImageView handleBottomSheet, @NonNull TextView tipCancelButton,
      @NonNull ProgressBar tipCancelProgressBar, @NonNull TextView tipCreditErrorText,
      @NonNull CreditIncreaseAmount tipCreditInCreaseAmount,
      @NonNull ProgressBar tipCreditProgressBar, @NonNull TextView tipDescriptionText,
      @NonNull TextInputEditText tipEdittext, @NonNull SecondaryButton tipReject,
      @NonNull PrimaryButton tipSubmit, @NonNull TextInputLayout tipTextinputlayout,
      @NonNull TextView tipTitleText) {
    this.root = rootView;
    this.desiredTipImage = desiredTipImage;
    this.desiredTipLayout = desiredTipLayout;
    this.desiredTipText = desiredTipText;
    this.editTextCurrency = editTextCurrency;
    this.editTextLayout = editTextLayout;
    this.handleBottomSheet = handleBottomSheet;
    this.tipCancelButton = tipCancelButton;
    this.tipCancelProgressBar = tipCancelProgressBar;
    this.tipCreditErrorText = tipCreditErrorText;
    this.tipCreditInCreaseAmount = tipCreditInCreaseAmount;
    this.tipCreditProgressBar = tipCreditProgressBar;
    this.tipDescriptionText = tipDescriptionText;
    this.tipEdittext = tipEdittext;
    this.tipReject = tipReject;
    this.tipSubmit = tipSubmit;
    this.tipTextinputlayout = tipTextinputlayout;
    this.tipTitleText = tipTitleText;
  }

  /**
   * Returns the same root every time: the ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is used, so the root's layout parameters are not resolved against a container and
   * the view is left detached.
   */
  @NonNull
  public static InRideTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static InRideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attaching is done by hand
    // below, so bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.screen_inridetip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InRideTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // A break exits with id still holding the lookup that failed. Reaching the code after this
    // block means a view was missing, because the success path returns inside.
    missingId: {
      // Checks follow field order. If more than one view is absent, the first in this order is the
      // one reported, so moving a step changes the error message.
      id = R.id.desiredTipImage;
      ImageView desiredTipImage = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipImage == null) {
        break missingId;
      }

      id = R.id.desiredTipLayout;
      LinearLayout desiredTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipLayout == null) {
        break missingId;
      }

      id = R.id.desiredTipText;
      TextView desiredTipText = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipText == null) {
        break missingId;
      }

      id = R.id.editTextCurrency;
      TextView editTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrency == null) {
        break missingId;
      }

      id = R.id.editTextLayout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.handleBottomSheet;
      ImageView handleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (handleBottomSheet == null) {
        break missingId;
      }

      id = R.id.tipCancelButton;
      TextView tipCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelButton == null) {
        break missingId;
      }

      id = R.id.tipCancelProgressBar;
      ProgressBar tipCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelProgressBar == null) {
        break missingId;
      }

      id = R.id.tipCreditErrorText;
      TextView tipCreditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditErrorText == null) {
        break missingId;
      }

      id = R.id.tipCreditInCreaseAmount;
      CreditIncreaseAmount tipCreditInCreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditInCreaseAmount == null) {
        break missingId;
      }

      id = R.id.tipCreditProgressBar;
      ProgressBar tipCreditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditProgressBar == null) {
        break missingId;
      }

      id = R.id.tipDescriptionText;
      TextView tipDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionText == null) {
        break missingId;
      }

      id = R.id.tipEdittext;
      TextInputEditText tipEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tipEdittext == null) {
        break missingId;
      }

      id = R.id.tipReject;
      SecondaryButton tipReject = ViewBindings.findChildViewById(rootView, id);
      if (tipReject == null) {
        break missingId;
      }

      id = R.id.tipSubmit;
      PrimaryButton tipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tipSubmit == null) {
        break missingId;
      }

      id = R.id.tipTextinputlayout;
      TextInputLayout tipTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTextinputlayout == null) {
        break missingId;
      }

      id = R.id.tipTitleText;
      TextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout root. A different root type throws
      // ClassCastException here, after all child lookups succeeded.
      return new InRideTipBinding((ConstraintLayout) rootView, desiredTipImage, desiredTipLayout,
          desiredTipText, editTextCurrency, editTextLayout, handleBottomSheet, tipCancelButton,
          tipCancelProgressBar, tipCreditErrorText, tipCreditInCreaseAmount, tipCreditProgressBar,
          tipDescriptionText, tipEdittext, tipReject, tipSubmit, tipTextinputlayout, tipTitleText);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException, and that
    // exception is raised instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, so bind never hands back null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
