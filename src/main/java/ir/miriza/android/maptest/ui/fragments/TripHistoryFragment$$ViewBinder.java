/*
 * Copies five views from an inflated layout into a TripHistoryFragment's fields, and clears them
 * again on unbind. bind looks each view up by id with findRequiredView, which fails with an error
 * naming the field when the id is absent. It then casts the view to the field's declared type.
 * unbind sets the same five fields to null, so the fragment stops holding those views.
 */
package ir.miriza.android.maptest.ui.fragments;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class TripHistoryFragment$$ViewBinder<T extends TripHistoryFragment> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string is used only in the error message when a view is missing or has
        // the wrong type.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_list_rv, "field 'mRecyclerView'"), R.id.fragment_list_rv, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_list_swipe_refresh, "field 'mSwipeRefreshLayout'"), R.id.fragment_list_swipe_refresh, "field 'mSwipeRefreshLayout'");
        target.mRootLayout = finder.castView(finder.findRequiredView(source, R.id.framgment_sample_list_root_layout, "field 'mRootLayout'"), R.id.framgment_sample_list_root_layout, "field 'mRootLayout'");
        target.mEmptyStub = finder.castView(finder.findRequiredView(source, R.id.empty_stub, "field 'mEmptyStub'"), R.id.empty_stub, "field 'mEmptyStub'");
        target.mSketchIV = finder.castView(finder.findRequiredView(source, R.id.sketch_iv, "field 'mSketchIV'"), R.id.sketch_iv, "field 'mSketchIV'");
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mRootLayout = null;
        target.mEmptyStub = null;
        target.mSketchIV = null;
    }
}
