/*
 * Wraps the layout for one search result row, with a description text, a short-address text and an
 * icon under a `ConstraintLayout` root. `inflate` builds the row, optionally attaching it, and
 * delegates to `bind`. `bind` resolves the three children by ID and throws naming the first one it
 * cannot find.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView SearchItemDescriptionTextView;

  @NonNull
  public final ImageView SearchItemIconImageView;

  @NonNull
  public final TextView SearchItemShortAddressTextView;

  /**
   * References are stored as given without null checks; only `bind` verifies them against the view
   * tree.
   */
  public ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SearchItemDescriptionTextView,
      @NonNull ImageView SearchItemIconImageView,
      @NonNull TextView SearchItemShortAddressTextView) {
    this.rootView = rootView;
    this.SearchItemDescriptionTextView = SearchItemDescriptionTextView;
    this.SearchItemIconImageView = SearchItemIconImageView;
    this.SearchItemShortAddressTextView = SearchItemShortAddressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` lets the row's layout attributes resolve against it while still
    // returning the row itself. Adding the row happens only through `addView`, which needs a
    // non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Order is alphabetical by ID name. If all three children are missing,
      // `SearchItemDescriptionTextView` is reported.
      id = R.id.SearchItemDescriptionTextView;
      TextView SearchItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (SearchItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.SearchItemIconImageView;
      ImageView SearchItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (SearchItemIconImageView == null) {
        break missingId;
      }

      id = R.id.SearchItemShortAddressTextView;
      TextView SearchItemShortAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (SearchItemShortAddressTextView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a `ConstraintLayout`; any other root type throws
      // `ClassCastException` here.
      return new ItemSearchBinding((ConstraintLayout) rootView, SearchItemDescriptionTextView,
          SearchItemIconImageView, SearchItemShortAddressTextView);
    }
    // `id` still holds the failed lookup, so the message ends with that resource's
    // `package:type/entry` name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
