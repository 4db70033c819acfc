/*
 * Wraps the tip_dialog layout, whose root is a ScrollView, in one object holding typed references
 * to the root and twenty child views. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, then hand it to bind. bind fetches each child by ID in a fixed
 * order and builds the instance only after every lookup has returned a view. The first null lookup
 * ends the block, and its ID is reported by resource name in a NullPointerException. The fields
 * are final, set once in the constructor, and never change afterwards.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SecondaryButton cancelTip;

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
  public final ProgressBar tipCancelProgressBar;

  @NonNull
  public final TextView tipCreditCurrency;

  @NonNull
  public final TextView tipCreditErrorText;

  @NonNull
  public final CreditIncreaseAmount tipCreditInCreaseAmount;

  @NonNull
  public final ProgressBar tipCreditProgressBar;

  @NonNull
  public final TextView tipCreditText;

  @NonNull
  public final TextView tipCreditTitle;

  @NonNull
  public final TextView tipDescriptionText;

  /**
   * Typed as plain View, so bind accepts any view class under tip_divider without a class cast
   * failing.
   */
  @NonNull
  public final View tipDivider;

  @NonNull
  public final TextInputEditText tipEdittext;

  @NonNull
  public final PrimaryButton tipSubmit;

  @NonNull
  public final TextInputLayout tipTextinputlayout;

  @NonNull
  public final AppCompatImageView tipTitleImage;

  @NonNull
  public final TextView tipTitleText;

  /**
   * Assigns the twenty-one arguments to the fields in the same order. Nothing here checks for
   * null, so only instances built by bind are sure to hold a view in every field.
   */
  public TipDialogBinding(@NonNull ScrollView rootView, @NonNull SecondaryButton cancelTip,
      @NonNull ImageView desiredTipImage, @NonNull LinearLayout desiredTipLayout,
      @NonNull TextView desiredTipText, @NonNull TextView editTextCurrency,
      @NonNull ConstraintLayout editTextLayout, @NonNull ProgressBar tipCancelProgressBar,
      @NonNull TextView tipCreditCurrency, @NonNull TextView tipCreditErrorText,
      @NonNull CreditIncreaseAmount tipCreditInCreaseAmount,
      @NonNull ProgressBar tipCreditProgressBar, @NonNull TextView tipCreditText,
      @NonNull TextView tipCreditTitle, @NonNull TextView tipDescriptionText,
      @NonNull View tipDivider, @NonNull TextInputEditText tipEdittext,
      @NonNull PrimaryButton tipSubmit, @NonNull TextInputLayout tipTextinputlayout,
      @NonNull AppCompatImageView tipTitleImage, @NonNull TextView tipTitleText) {
    this.rootView = rootView;
    this.cancelTip = cancelTip;
    this.desiredTipImage = desiredTipImage;
    this.desiredTipLayout = desiredTipLayout;
    this.desiredTipText = desiredTipText;
    this.editTextCurrency = editTextCurrency;
    this.editTextLayout = editTextLayout;
    this.tipCancelProgressBar = tipCancelProgressBar;
    this.tipCreditCurrency = tipCreditCurrency;
    this.tipCreditErrorText = tipCreditErrorText;
    this.tipCreditInCreaseAmount = tipCreditInCreaseAmount;
    this.tipCreditProgressBar = tipCreditProgressBar;
    this.tipCreditText = tipCreditText;
    this.tipCreditTitle = tipCreditTitle;
    this.tipDescriptionText = tipDescriptionText;
    this.tipDivider = tipDivider;
    this.tipEdittext = tipEdittext;
    this.tipSubmit = tipSubmit;
    this.tipTextinputlayout = tipTextinputlayout;
    this.tipTitleImage = tipTitleImage;
    this.tipTitleText = tipTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Gives callers the ScrollView type without a cast. This is the same root that bind received.
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the root's layout params,
    // and adding to it happens in the next step; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when a lookup returns null and the block is
    // left, the code after it knows which view was absent.
    int id;
    missingId: {
      // The IDs use snake_case while the fields are camelCase, so a failure message names
      // tip_credit_in_crease_amount, for example, not tipCreditInCreaseAmount.
      id = R.id.cancel_tip;
      // The result type comes from the assignment. A view found under this ID that is not a
      // SecondaryButton fails with ClassCastException, not with the missing-view message.
      SecondaryButton cancelTip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTip == null) {
        // When more than one ID is absent, only the first in this lookup order is reported, so
        // fixing it can expose the next one.
        break missingId;
      }

      id = R.id.desired_tip_image;
      ImageView desiredTipImage = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipImage == null) {
        break missingId;
      }

      id = R.id.desired_tip_layout;
      LinearLayout desiredTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipLayout == null) {
        break missingId;
      }

      id = R.id.desired_tip_text;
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

      id = R.id.tip_cancel_progress_bar;
      ProgressBar tipCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelProgressBar == null) {
        break missingId;
      }

      id = R.id.tip_credit_currency;
      TextView tipCreditCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditCurrency == null) {
        break missingId;
      }

      id = R.id.tip_credit_error_text;
      TextView tipCreditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditErrorText == null) {
        break missingId;
      }

      // Example: if only this view is absent, the nine lookups above succeed, id holds
      // R.id.tip_credit_in_crease_amount at the break, and the message ends with
      // ":id/tip_credit_in_crease_amount".
      id = R.id.tip_credit_in_crease_amount;
      CreditIncreaseAmount tipCreditInCreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditInCreaseAmount == null) {
        break missingId;
      }

      id = R.id.tip_credit_progress_bar;
      ProgressBar tipCreditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditProgressBar == null) {
        break missingId;
      }

      id = R.id.tip_credit_text;
      TextView tipCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditText == null) {
        break missingId;
      }

      id = R.id.tip_credit_title;
      TextView tipCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditTitle == null) {
        break missingId;
      }

      id = R.id.tip_description_text;
      TextView tipDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionText == null) {
        break missingId;
      }

      id = R.id.tip_divider;
      View tipDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipDivider == null) {
        break missingId;
      }

      id = R.id.tip_edittext;
      TextInputEditText tipEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tipEdittext == null) {
        break missingId;
      }

      id = R.id.tip_submit;
      PrimaryButton tipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tipSubmit == null) {
        break missingId;
      }

      id = R.id.tip_textinputlayout;
      TextInputLayout tipTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTextinputlayout == null) {
        break missingId;
      }

      id = R.id.tip_title_image;
      AppCompatImageView tipTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleImage == null) {
        break missingId;
      }

      id = R.id.tip_title_text;
      TextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all twenty lookups, so a root of another class that
      // has every child fails here with ClassCastException.
      return new TipDialogBinding((ScrollView) rootView, cancelTip, desiredTipImage, desiredTipLayout,
          desiredTipText, editTextCurrency, editTextLayout, tipCancelProgressBar, tipCreditCurrency,
          tipCreditErrorText, tipCreditInCreaseAmount, tipCreditProgressBar, tipCreditText,
          tipCreditTitle, tipDescriptionText, tipDivider, tipEdittext, tipSubmit, tipTextinputlayout,
          tipTitleImage, tipTitleText);
    }
    // getResourceName gives the full package:type/entry name. It throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
