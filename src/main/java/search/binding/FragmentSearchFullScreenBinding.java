/*
 * Wraps the full-screen search layout, whose root is a `CoordinatorLayout`, and exposes its
 * sixteen required children as final fields. `inflate` builds the tree and always passes its root
 * to `bind`. `bind` looks up each child by ID, fails fast on the first one absent, and otherwise
 * passes all of them to the constructor in a fixed order. Besides plain views, it holds two
 * `ConstraintLayout` `Group` helpers, a scroll container, a result `RecyclerView`, a toolbar and
 * two app-specific search widgets, which callers drive directly through the fields.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;
import taxi.tap30.passenger.search.ui.widget.OriginDestinationSearchWidgetBoxWrapper;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

public final class FragmentSearchFullScreenBinding implements ViewBinding {
  /**
   * Unlike the item layouts, this root is a `CoordinatorLayout`; both the cast in `bind` and the
   * return type of `getRoot` depend on that.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CardView searchFullScreenChooseOnMapLayout;

  /**
   * Typed only as `View`, so any view class declared under this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View searchFullScreenCurrentLocationDividerView;

  /**
   * A `Group` draws nothing itself; setting its visibility applies to every view it references in
   * the layout, so those views should be shown or hidden through this field.
   */
  @NonNull
  public final Group searchFullScreenCurrentLocationGroup;

  @NonNull
  public final AppCompatImageView searchFullScreenCurrentLocationImage;

  @NonNull
  public final CardView searchFullScreenCurrentLocationLayout;

  @NonNull
  public final ProgressBar searchFullScreenCurrentLocationLayoutLoading;

  @NonNull
  public final View searchFullScreenDividerView;

  /**
   * `findChildViewById` is generic, so the assignment in `bind` carries an implicit cast; if the
   * layout declared a different class under this ID, `bind` throws `ClassCastException` rather
   * than the missing-view exception.
   */
  @NonNull
  public final SearchBoxWidget searchFullScreenFavoriteSearch;

  @NonNull
  public final NestedScrollView searchFullScreenNestedScrollView;

  @NonNull
  public final AppCompatTextView searchFullScreenNoResultAdviceText;

  /**
   * Second `Group`; its visibility governs the views it lists, independently of the other `Group`
   * above.
   */
  @NonNull
  public final Group searchFullScreenNoResultGroup;

  @NonNull
  public final AppCompatImageView searchFullScreenNoResultImage;

  @NonNull
  public final AppCompatTextView searchFullScreenNoResultText;

  @NonNull
  public final RecyclerView searchFullScreenResultRecycler;

  /**
   * This is the `androidx.appcompat` `Toolbar`, not the platform class, so a platform toolbar
   * under this ID fails the cast in `bind`.
   */
  @NonNull
  public final Toolbar searchFullScreenTitle;

  @NonNull
  public final OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination;

  /**
   * Argument order matches the order `bind` uses when it calls this, so reordering either one
   * without the other silently swaps same-typed views, such as the two `CardView`s or the two
   * `Group`s.
   */
  public FragmentSearchFullScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView searchFullScreenChooseOnMapLayout,
      @NonNull View searchFullScreenCurrentLocationDividerView,
      @NonNull Group searchFullScreenCurrentLocationGroup,
      @NonNull AppCompatImageView searchFullScreenCurrentLocationImage,
      @NonNull CardView searchFullScreenCurrentLocationLayout,
      @NonNull ProgressBar searchFullScreenCurrentLocationLayoutLoading,
      @NonNull View searchFullScreenDividerView, @NonNull SearchBoxWidget searchFullScreenFavoriteSearch,
      @NonNull NestedScrollView searchFullScreenNestedScrollView,
      @NonNull AppCompatTextView searchFullScreenNoResultAdviceText,
      @NonNull Group searchFullScreenNoResultGroup,
      @NonNull AppCompatImageView searchFullScreenNoResultImage,
      @NonNull AppCompatTextView searchFullScreenNoResultText,
      @NonNull RecyclerView searchFullScreenResultRecycler, @NonNull Toolbar searchFullScreenTitle,
      @NonNull OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination) {
    this.rootView = rootView;
    this.searchFullScreenChooseOnMapLayout = searchFullScreenChooseOnMapLayout;
    this.searchFullScreenCurrentLocationDividerView = searchFullScreenCurrentLocationDividerView;
    this.searchFullScreenCurrentLocationGroup = searchFullScreenCurrentLocationGroup;
    this.searchFullScreenCurrentLocationImage = searchFullScreenCurrentLocationImage;
    this.searchFullScreenCurrentLocationLayout = searchFullScreenCurrentLocationLayout;
    this.searchFullScreenCurrentLocationLayoutLoading = searchFullScreenCurrentLocationLayoutLoading;
    this.searchFullScreenDividerView = searchFullScreenDividerView;
    this.searchFullScreenFavoriteSearch = searchFullScreenFavoriteSearch;
    this.searchFullScreenNestedScrollView = searchFullScreenNestedScrollView;
    this.searchFullScreenNoResultAdviceText = searchFullScreenNoResultAdviceText;
    this.searchFullScreenNoResultGroup = searchFullScreenNoResultGroup;
    this.searchFullScreenNoResultImage = searchFullScreenNoResultImage;
    this.searchFullScreenNoResultText = searchFullScreenNoResultText;
    this.searchFullScreenResultRecycler = searchFullScreenResultRecycler;
    this.searchFullScreenTitle = searchFullScreenTitle;
    this.searchFullScreenWrapperOriginDestination = searchFullScreenWrapperOriginDestination;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the narrower `CoordinatorLayout` type, so callers can use coordinator-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSearchFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved until a container adds it, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root rather than `parent`. `parent`
    // only supplies layout params, and attaching, when requested, happens through `addView`, which
    // needs a non-null `parent`.
    View root = inflater.inflate(R.layout.fragment_search_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFullScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // IDs are checked in alphabetical order of their names. For example, if both
    // `searchFullScreenTitle` and `searchFullScreenDividerView` are missing, the divider is
    // reported, because it is checked seventh and the title fifteenth.
    missingId: {
      id = R.id.searchFullScreenChooseOnMapLayout;
      CardView searchFullScreenChooseOnMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenChooseOnMapLayout == null) {
        break missingId;
      }

      // This plain divider and the one checked seventh are both bare `View`s, so only their IDs
      // tell them apart; an ID swap in the layout would go unnoticed here.
      id = R.id.searchFullScreenCurrentLocationDividerView;
      View searchFullScreenCurrentLocationDividerView = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationDividerView == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationGroup;
      Group searchFullScreenCurrentLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationGroup == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationImage;
      AppCompatImageView searchFullScreenCurrentLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationImage == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationLayout;
      CardView searchFullScreenCurrentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationLayout == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationLayoutLoading;
      ProgressBar searchFullScreenCurrentLocationLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationLayoutLoading == null) {
        break missingId;
      }

      id = R.id.searchFullScreenDividerView;
      View searchFullScreenDividerView = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenDividerView == null) {
        break missingId;
      }

      id = R.id.searchFullScreenFavoriteSearch;
      SearchBoxWidget searchFullScreenFavoriteSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenFavoriteSearch == null) {
        break missingId;
      }

      id = R.id.searchFullScreenNestedScrollView;
      NestedScrollView searchFullScreenNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenNestedScrollView == null) {
        break missingId;
      }

      id = R.id.searchFullScreenNoResultAdviceText;
      AppCompatTextView searchFullScreenNoResultAdviceText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenNoResultAdviceText == null) {
        break missingId;
      }

      id = R.id.searchFullScreenNoResultGroup;
      Group searchFullScreenNoResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenNoResultGroup == null) {
        break missingId;
      }

      id = R.id.searchFullScreenNoResultImage;
      AppCompatImageView searchFullScreenNoResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenNoResultImage == null) {
        break missingId;
      }

      id = R.id.searchFullScreenNoResultText;
      AppCompatTextView searchFullScreenNoResultText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenNoResultText == null) {
        break missingId;
      }

      id = R.id.searchFullScreenResultRecycler;
      RecyclerView searchFullScreenResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenResultRecycler == null) {
        break missingId;
      }

      id = R.id.searchFullScreenTitle;
      Toolbar searchFullScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenTitle == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local is non-null and the block ends in the `return`
      // below instead of falling through to the throw.
      id = R.id.searchFullScreenWrapperOriginDestination;
      OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenWrapperOriginDestination == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `CoordinatorLayout`, for instance when a
      // view from another layout is passed in.
      return new FragmentSearchFullScreenBinding((CoordinatorLayout) rootView,
          searchFullScreenChooseOnMapLayout, searchFullScreenCurrentLocationDividerView,
          searchFullScreenCurrentLocationGroup, searchFullScreenCurrentLocationImage,
          searchFullScreenCurrentLocationLayout, searchFullScreenCurrentLocationLayoutLoading,
          searchFullScreenDividerView, searchFullScreenFavoriteSearch,
          searchFullScreenNestedScrollView, searchFullScreenNoResultAdviceText,
          searchFullScreenNoResultGroup, searchFullScreenNoResultImage, searchFullScreenNoResultText,
          searchFullScreenResultRecycler, searchFullScreenTitle, searchFullScreenWrapperOriginDestination);
    }
    // Reached only via `break`, so `id` names the child that failed, rendered by `getResourceName`
    // in the `package:type/entry` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
