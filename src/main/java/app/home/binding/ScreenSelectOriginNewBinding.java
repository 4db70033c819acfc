/*
 * Binds the origin-selection layout, whose ConstraintLayout root holds plain child views and three
 * nested layouts bound through their own binding classes. bind resolves children in a fixed order.
 * For each nested layout it first finds the host view by its outer id, then hands that view to the
 * nested bind. Fields therefore mix views and binding objects, all tied to one view tree, and the
 * root is also exposed as selectOriginRoot.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import backbinding.SelectOriginBackBinding;
import taxi.tap30.passenger.feature.home.R;

public final class ScreenSelectOriginNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding, not a view: its getRoot() returns the banner card, and its fields give the banner's
   * children.
   */
  @NonNull
  public final AnnouncementBannerBinding announcementBannerRootCardView;

  /**
   * Also a binding; its getRoot() is the loyalty banner card found under id
   * destinationLoyaltyBanner.
   */
  @NonNull
  public final LoyaltyBannerBinding destinationLoyaltyBanner;

  @NonNull
  public final ComposeView originComposableView;

  @NonNull
  public final FrameLayout originMenuRow;

  @NonNull
  public final View originRequestTopPartBackground;

  /**
   * A binding wrapping the view found under id selectOriginBack.
   */
  @NonNull
  public final SelectOriginBackBinding selectOriginBack;

  /**
   * The same object as rootView, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout selectOriginRoot;

  @NonNull
  public final Guideline verticalCenterGuideline;

  public ScreenSelectOriginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementBannerBinding announcementBannerRootCardView,
      @NonNull LoyaltyBannerBinding destinationLoyaltyBanner,
      @NonNull ComposeView originComposableView, @NonNull FrameLayout originMenuRow,
      @NonNull View originRequestTopPartBackground, @NonNull SelectOriginBackBinding selectOriginBack,
      @NonNull ConstraintLayout selectOriginRoot, @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.announcementBannerRootCardView = announcementBannerRootCardView;
    this.destinationLoyaltyBanner = destinationLoyaltyBanner;
    this.originComposableView = originComposableView;
    this.originMenuRow = originMenuRow;
    this.originRequestTopPartBackground = originRequestTopPartBackground;
    this.selectOriginBack = selectOriginBack;
    this.selectOriginRoot = selectOriginRoot;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectOriginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectOriginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.screen_select_origin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectOriginNewBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing child view can be reported by its resource name.
    int id;
    // Outer lookups run in this order: announcement banner, loyalty banner, compose view, menu
    // row, background, back view, guideline. With originMenuRow and verticalCenterGuideline both
    // missing, only originMenuRow is named.
    missingId: {
      id = R.id.announcementBannerRootCardView;
      View announcementBannerRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerRootCardView == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own exception, naming an id inside the banner
      // layout. Such a failure surfaces before any later outer id is checked. The found view must
      // also be a SollafenCardView.
      AnnouncementBannerBinding binding_announcementBannerRootCardView = AnnouncementBannerBinding.bind(announcementBannerRootCardView);

      id = R.id.destinationLoyaltyBanner;
      View destinationLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (destinationLoyaltyBanner == null) {
        break missingId;
      }
      // The loyalty banner follows the same rules. Its root must also be a SollafenCardView, and its
      // failures take precedence over the remaining outer lookups.
      LoyaltyBannerBinding binding_destinationLoyaltyBanner = LoyaltyBannerBinding.bind(destinationLoyaltyBanner);

      id = R.id.originComposableView;
      ComposeView originComposableView = ViewBindings.findChildViewById(rootView, id);
      if (originComposableView == null) {
        break missingId;
      }

      id = R.id.originMenuRow;
      FrameLayout originMenuRow = ViewBindings.findChildViewById(rootView, id);
      if (originMenuRow == null) {
        break missingId;
      }

      id = R.id.originRequestTopPartBackground;
      View originRequestTopPartBackground = ViewBindings.findChildViewById(rootView, id);
      if (originRequestTopPartBackground == null) {
        break missingId;
      }

      // The outer id is checked first, so an absent back view is reported as selectOriginBack
      // before SelectOriginBackBinding.bind is called.
      id = R.id.selectOriginBack;
      View selectOriginBack = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginBack == null) {
        break missingId;
      }
      SelectOriginBackBinding binding_selectOriginBack = SelectOriginBackBinding.bind(selectOriginBack);

      // The root is used directly; the cast throws ClassCastException if it is not a
      // ConstraintLayout, and this happens before the guideline lookup.
      ConstraintLayout selectOriginRoot = (ConstraintLayout) rootView;

      id = R.id.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      return new ScreenSelectOriginNewBinding((ConstraintLayout) rootView,
          binding_announcementBannerRootCardView, binding_destinationLoyaltyBanner,
          originComposableView, originMenuRow, originRequestTopPartBackground,
          binding_selectOriginBack, selectOriginRoot, verticalCenterGuideline);
    }
    // Only outer ids reach here; a failure inside the announcement or loyalty banner binding has
    // already thrown with that layout's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
