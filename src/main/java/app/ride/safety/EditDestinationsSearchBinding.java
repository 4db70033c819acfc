/*
 * Holds typed references to the views of the edit-destinations search screen, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated view to bind. Both paths end in bind, which finds all
 * fourteen child views by id and passes them, with the root, to the constructor. If any child is
 * absent, bind throws before an instance exists, so every view held by a binding it returns is
 * non-null. Every field is final and set once.
 */
package app.ride.safety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.view.MapPinView;
import taxi.tap30.passenger.feature.ride.R;

/**
 * Implements ViewBinding so generic code can get the screen's root through getRoot, while the
 * public fields expose each child typed as its concrete view class.
 */
public final class EditDestinationsSearchBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to this type, so the layout
   * root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView editDestinationBack;

  @NonNull
  public final MaterialCardView editDestinationBottomshet;

  @NonNull
  public final MaterialCardView editDestinationFailedContainer;

  @NonNull
  public final TextView editDestinationFailedDescriptionText;

  @NonNull
  public final TextView editDestinationFailedTitleText;

  @NonNull
  public final PrimaryButton editDestinationRetryButton;

  @NonNull
  public final AppCompatTextView editDestinationSearchBoxAddressText;

  @NonNull
  public final CardView editDestinationSearchBoxCard;

  @NonNull
  public final MaterialCardView editDestinationSearchBoxVoiceIcon;

  /**
   * Only the container view is held here. Whatever fragment it hosts is managed outside this
   * binding.
   */
  @NonNull
  public final FragmentContainerView editDestinationsSearchMap;

  @NonNull
  public final ComposeView favoriteDestinationsBox;

  /**
   * A Guideline only positions other views, yet bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline searchGuideLineBase;

  @NonNull
  public final MapPinView searchPinImageView;

  @NonNull
  public final PrimaryButton selectSearchButton;

  /**
   * Stores the given views as they are, without checks. The NonNull annotations are not enforced
   * here, so the non-null guarantee holds only for instances built by bind.
   */
  public EditDestinationsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView editDestinationBack,
      @NonNull MaterialCardView editDestinationBottomshet,
      @NonNull MaterialCardView editDestinationFailedContainer,
      @NonNull TextView editDestinationFailedDescriptionText,
      @NonNull TextView editDestinationFailedTitleText,
      @NonNull PrimaryButton editDestinationRetryButton,
      @NonNull AppCompatTextView editDestinationSearchBoxAddressText,
      @NonNull CardView editDestinationSearchBoxCard,
      @NonNull MaterialCardView editDestinationSearchBoxVoiceIcon,
      @NonNull FragmentContainerView editDestinationsSearchMap,
      @NonNull ComposeView favoriteDestinationsBox, @NonNull Guideline searchGuideLineBase,
      @NonNull MapPinView searchPinImageView, @NonNull PrimaryButton selectSearchButton) {
    this.root = rootView;
    this.editDestinationBack = editDestinationBack;
    this.editDestinationBottomshet = editDestinationBottomshet;
    this.editDestinationFailedContainer = editDestinationFailedContainer;
    this.editDestinationFailedDescriptionText = editDestinationFailedDescriptionText;
    this.editDestinationFailedTitleText = editDestinationFailedTitleText;
    this.editDestinationRetryButton = editDestinationRetryButton;
    this.editDestinationSearchBoxAddressText = editDestinationSearchBoxAddressText;
    this.editDestinationSearchBoxCard = editDestinationSearchBoxCard;
    this.editDestinationSearchBoxVoiceIcon = editDestinationSearchBoxVoiceIcon;
    this.editDestinationsSearchMap = editDestinationsSearchMap;
    this.favoriteDestinationsBox = favoriteDestinationsBox;
    this.searchGuideLineBase = searchGuideLineBase;
    this.searchPinImageView = searchPinImageView;
    this.selectSearchButton = selectSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which for an inflated binding is the layout's own top view rather
    // than any parent it was added to.
    return root;
  }

  @NonNull
  public static EditDestinationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDestinationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.screen_edit_destinations_search, parent, false);
    // parent must be non-null whenever attachToParent is true. Otherwise the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout missing any required child fails here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static EditDestinationsSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below, with id
    // still holding the id that failed. The return at its end is reached only when all fourteen
    // lookups succeed.
    missingId: {
      id = R.id.editDestinationBack;
      MaterialCardView editDestinationBack = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationBack == null) {
        break missingId;
      }

      id = R.id.editDestinationBottomshet;
      MaterialCardView editDestinationBottomshet = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationBottomshet == null) {
        break missingId;
      }

      id = R.id.editDestinationFailedContainer;
      MaterialCardView editDestinationFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedContainer == null) {
        break missingId;
      }

      id = R.id.editDestinationFailedDescriptionText;
      TextView editDestinationFailedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedDescriptionText == null) {
        break missingId;
      }

      id = R.id.editDestinationFailedTitleText;
      TextView editDestinationFailedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedTitleText == null) {
        break missingId;
      }

      id = R.id.editDestinationRetryButton;
      PrimaryButton editDestinationRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationRetryButton == null) {
        break missingId;
      }

      id = R.id.editDestinationSearchBoxAddressText;
      AppCompatTextView editDestinationSearchBoxAddressText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxAddressText == null) {
        break missingId;
      }

      id = R.id.editDestinationSearchBoxCard;
      CardView editDestinationSearchBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxCard == null) {
        break missingId;
      }

      id = R.id.editDestinationSearchBoxVoiceIcon;
      MaterialCardView editDestinationSearchBoxVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxVoiceIcon == null) {
        break missingId;
      }

      id = R.id.editDestinationsSearchMap;
      FragmentContainerView editDestinationsSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationsSearchMap == null) {
        break missingId;
      }

      id = R.id.favoriteDestinationsBox;
      ComposeView favoriteDestinationsBox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDestinationsBox == null) {
        break missingId;
      }

      id = R.id.searchGuideLineBase;
      Guideline searchGuideLineBase = ViewBindings.findChildViewById(rootView, id);
      if (searchGuideLineBase == null) {
        break missingId;
      }

      id = R.id.searchPinImageView;
      MapPinView searchPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPinImageView == null) {
        break missingId;
      }

      id = R.id.selectSearchButton;
      PrimaryButton selectSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSearchButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new EditDestinationsSearchBinding((ConstraintLayout) rootView, editDestinationBack,
          editDestinationBottomshet, editDestinationFailedContainer,
          editDestinationFailedDescriptionText, editDestinationFailedTitleText,
          editDestinationRetryButton, editDestinationSearchBoxAddressText,
          editDestinationSearchBoxCard, editDestinationSearchBoxVoiceIcon,
          editDestinationsSearchMap, favoriteDestinationsBox, searchGuideLineBase,
          searchPinImageView, selectSearchButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
