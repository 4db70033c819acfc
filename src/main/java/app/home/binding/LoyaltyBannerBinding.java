/*
 * Binds a loyalty banner whose root is a SollafenCardView and keeps its three child views as final
 * fields. inflate builds the view tree. bind then resolves the more-info image, the star count
 * text and the star image in that order. It builds the binding only when all three exist and
 * otherwise throws with the first missing id.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.SollafenCardView;
import taxi.tap30.passenger.feature.home.R;

public final class LoyaltyBannerBinding implements ViewBinding {
  @NonNull
  public final SollafenCardView rootView;

  @NonNull
  public final ImageView loyaltyBannerMoreInfoImage;

  @NonNull
  public final TextView loyaltyBannerStarCountText;

  @NonNull
  public final ImageView loyaltyBannerStarImage;

  /**
   * Stores the references without checks; only bind guarantees they came from successful lookups
   * in one view tree.
   */
  public LoyaltyBannerBinding(@NonNull SollafenCardView rootView,
      @NonNull ImageView loyaltyBannerMoreInfoImage,
      @NonNull TextView loyaltyBannerStarCountText, @NonNull ImageView loyaltyBannerStarImage) {
    this.rootView = rootView;
    this.loyaltyBannerMoreInfoImage = loyaltyBannerMoreInfoImage;
    this.loyaltyBannerStarCountText = loyaltyBannerStarCountText;
    this.loyaltyBannerStarImage = loyaltyBannerStarImage;
  }

  @Override
  @NonNull
  public SollafenCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the value bind receives; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loyalty_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyBannerBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing child view can be reported by its resource name.
    int id;
    // Order matters for reporting: with the star count text and star image both missing, only
    // loyaltyBannerStarCountText is named.
    missingId: {
      id = R.id.loyaltyBannerMoreInfoImage;
      ImageView loyaltyBannerMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerMoreInfoImage == null) {
        break missingId;
      }

      id = R.id.loyaltyBannerStarCountText;
      TextView loyaltyBannerStarCountText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerStarCountText == null) {
        break missingId;
      }

      id = R.id.loyaltyBannerStarImage;
      ImageView loyaltyBannerStarImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerStarImage == null) {
        break missingId;
      }

      // rootView must be a SollafenCardView. Nothing checks its type before this cast.
      return new LoyaltyBannerBinding((SollafenCardView) rootView, loyaltyBannerMoreInfoImage,
          loyaltyBannerStarCountText, loyaltyBannerStarImage);
    }
    // Reached only through a break; getResourceName yields the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
