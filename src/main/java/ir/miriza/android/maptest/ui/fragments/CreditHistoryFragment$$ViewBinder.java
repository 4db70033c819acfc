/*
 * Connects CreditHistoryFragment to its list layout. bind looks up the list, the swipe-refresh
 * layout, the empty-view stub and the sketch image by id and stores them in the fragment's fields.
 * unbind clears those fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class CreditHistoryFragment$$ViewBinder<T extends CreditHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_list_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_list_rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_list_swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_list_swipe_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_stub, "field 'mEmptyStub'");
    target.mEmptyStub = finder.castView(view, R.id.empty_stub, "field 'mEmptyStub'");
    view = finder.findRequiredView(source, R.id.sketch_iv, "field 'mSketchIV'");
    target.mSketchIV = finder.castView(view, R.id.sketch_iv, "field 'mSketchIV'");
  }

  /**
   * Only the references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyStub = null;
    target.mSketchIV = null;
  }
}
