/*
 * Wraps the layout for one full-screen search result, with title, subtitle and distance texts and
 * an icon under a `ConstraintLayout` root. `inflate` turns the layout into views and always routes
 * the root through `bind`. `bind` finds the four children by ID, throws on the first absent one,
 * and otherwise hands them to the constructor, whose final fields callers then fill with content.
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

import taxi.tap30.passenger.search.R;

public final class ItemSearchFullScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All three texts share the type `AppCompatTextView`, so the type does not catch the constructor
   * receiving them in the wrong order; only the order in `bind` keeps each one in its field.
   */
  @NonNull
  public final AppCompatTextView searchFullScreenItemDistanceText;

  @NonNull
  public final AppCompatImageView searchFullScreenItemIcon;

  @NonNull
  public final AppCompatTextView searchFullScreenItemSubTitleText;

  @NonNull
  public final AppCompatTextView searchFullScreenItemTitleText;

  public ItemSearchFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchFullScreenItemDistanceText,
      @NonNull AppCompatImageView searchFullScreenItemIcon,
      @NonNull AppCompatTextView searchFullScreenItemSubTitleText,
      @NonNull AppCompatTextView searchFullScreenItemTitleText) {
    this.rootView = rootView;
    this.searchFullScreenItemDistanceText = searchFullScreenItemDistanceText;
    this.searchFullScreenItemIcon = searchFullScreenItemIcon;
    this.searchFullScreenItemSubTitleText = searchFullScreenItemSubTitleText;
    this.searchFullScreenItemTitleText = searchFullScreenItemTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes wait until a container
    // such as a list adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that `inflate` returns the new root instead of `parent`. When
    // `attachToParent` is true, the explicit `addView` performs the attaching and requires a
    // non-null `parent`.
    View root = inflater.inflate(R.layout.item_search_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFullScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Checked alphabetically by ID name. If only the subtitle and title are missing, the subtitle
    // is reported, since it is checked third.
    missingId: {
      id = R.id.searchFullScreenItemDistanceText;
      AppCompatTextView searchFullScreenItemDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenItemDistanceText == null) {
        break missingId;
      }

      id = R.id.searchFullScreenItemIcon;
      AppCompatImageView searchFullScreenItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenItemIcon == null) {
        break missingId;
      }

      id = R.id.searchFullScreenItemSubTitleText;
      AppCompatTextView searchFullScreenItemSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenItemSubTitleText == null) {
        break missingId;
      }

      id = R.id.searchFullScreenItemTitleText;
      AppCompatTextView searchFullScreenItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenItemTitleText == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `ConstraintLayout`.
      return new ItemSearchFullScreenBinding((ConstraintLayout) rootView,
          searchFullScreenItemDistanceText, searchFullScreenItemIcon, searchFullScreenItemSubTitleText,
          searchFullScreenItemTitleText);
    }
    // Reached only by `break`, so `id` is the failed ID, named in `package:type/entry` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
