/*
 * Wires the views inflated for an AddressBarLayout into its fields and routes clicks to its
 * methods. bind looks up each view by resource id in the given source and casts it to the field's
 * type where that type is narrower than View. For the finalize button, toolbar, toolbar add button
 * and back button, it also attaches a ButterKnife DebouncingOnClickListener that calls the
 * matching method on the target. unbind clears every field that bind set, so the target drops its
 * view references.
 */
package ir.miriza.android.maptest.widgets.addressbar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class AddressBarLayout$$ViewBinder<T extends AddressBarLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__coor, "field 'mOuterCoordinatorLayout'");
    target.mOuterCoordinatorLayout = finder.castView(view, R.id.view_addressbar_layout__coor, "field 'mOuterCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__rootLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.view_addressbar_layout__rootLayout, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__fab, "field 'mAddDestinationBtn'");
    target.mAddDestinationBtn = finder.castView(view, R.id.view_addressbar_layout__fab, "field 'mAddDestinationBtn'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout_edit_fab, "field 'mEditDestinationBtn'");
    target.mEditDestinationBtn = finder.castView(view, R.id.view_addressbar_layout_edit_fab, "field 'mEditDestinationBtn'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__scroll_lock, "field 'mLockableScroll'");
    target.mLockableScroll = finder.castView(view, R.id.view_addressbar_layout__scroll_lock, "field 'mLockableScroll'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__monkeyFix, "field 'mTouchMonkeyFix'");
    // Fields declared as plain View take the found view directly, with no cast.
    target.mTouchMonkeyFix = view;
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__finalize, "field 'mFinalizeBtn' and method 'onFinalizeClicked'");
    target.mFinalizeBtn = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onFinalizeClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onFinalizeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__toolbar, "field 'mToolbar' and method 'consumeToolbarClick'");
    target.mToolbar = finder.castView(view, R.id.view_addressbar_layout__toolbar, "field 'mToolbar'");
    // The toolbar gets a listener that calls an empty method, which makes it clickable so its taps
    // stop there instead of reaching the views below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.consumeToolbarClick();
        }
      });
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__fh, "field 'mFragmentHolder'");
    target.mFragmentHolder = finder.castView(view, R.id.view_addressbar_layout__fh, "field 'mFragmentHolder'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__title, "field 'mTitleView'");
    target.mTitleView = view;
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__adddest, "field 'mToolbarAddBtn' and method 'onAddDestClicked'");
    target.mToolbarAddBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onAddDestClicked();
        }
      });
    // The back button is bound only to a method, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__backbtn, "method 'onBackBtnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onBackBtnClicked();
        }
      });
  }

  /**
   * Clears the same fields bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mOuterCoordinatorLayout = null;
    target.mCoordinatorLayout = null;
    target.mAddDestinationBtn = null;
    target.mEditDestinationBtn = null;
    target.mLockableScroll = null;
    target.mTouchMonkeyFix = null;
    target.mFinalizeBtn = null;
    target.mToolbar = null;
    target.mFragmentHolder = null;
    target.mTitleView = null;
    target.mLoadingView = null;
    target.mToolbarAddBtn = null;
  }
}
