/*
 * Wraps the loading placeholder for a full-screen search result: three `ShimmerFrameLayout`
 * children standing in for the icon, title and subtitle, under a `ConstraintLayout` root.
 * `inflate` builds the tree and passes the root to `bind`. `bind` resolves each shimmer container
 * by ID, throws on the first absent one, and hands all three to the constructor.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import taxi.tap30.passenger.search.R;

public final class ItemSearchFullScreenLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field holds a shimmer container rather than the content view itself, so effects such as
   * starting or stopping the shimmer animation are applied through these fields.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSearchFullScreenItemIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchFullScreenItemTitleText;

  /**
   * References are stored as given; `bind` is what ensures each one exists in the tree.
   */
  public ItemSearchFullScreenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerSearchFullScreenItemIcon,
      @NonNull ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText,
      @NonNull ShimmerFrameLayout shimmerSearchFullScreenItemTitleText) {
    this.rootView = rootView;
    this.shimmerSearchFullScreenItemIcon = shimmerSearchFullScreenItemIcon;
    this.shimmerSearchFullScreenItemSubTitleText = shimmerSearchFullScreenItemSubTitleText;
    this.shimmerSearchFullScreenItemTitleText = shimmerSearchFullScreenItemTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout attributes are applied only once a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the placeholder root instead of `parent`, which
    // `bind` requires. Attaching goes through `addView`, which needs a non-null `parent` whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_search_fullscreen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFullScreenLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The three IDs are checked alphabetically: icon, then subtitle, then title. If the subtitle
    // and title are both missing, the subtitle is the one reported.
    missingId: {
      id = R.id.shimmerSearchFullScreenItemIcon;
      ShimmerFrameLayout shimmerSearchFullScreenItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchFullScreenItemIcon == null) {
        break missingId;
      }

      id = R.id.shimmerSearchFullScreenItemSubTitleText;
      ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchFullScreenItemSubTitleText == null) {
        break missingId;
      }

      id = R.id.shimmerSearchFullScreenItemTitleText;
      ShimmerFrameLayout shimmerSearchFullScreenItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchFullScreenItemTitleText == null) {
        break missingId;
      }

      // The cast requires a `ConstraintLayout` root; any other root type throws
      // `ClassCastException` here.
      return new ItemSearchFullScreenLoadingBinding((ConstraintLayout) rootView,
          shimmerSearchFullScreenItemIcon, shimmerSearchFullScreenItemSubTitleText,
          shimmerSearchFullScreenItemTitleText);
    }
    // `id` still holds the failed lookup, which `getResourceName` turns into a
    // `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
