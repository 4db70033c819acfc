/*
 * Binds AddressShowcaseActivity's views for ButterKnife. bind looks up the toolbar, the history
 * RecyclerView and the favourites card by id, casts each into the target's matching field, and
 * wires the card's click to target.onFavClicked through a debouncing listener so that quick
 * repeated taps fire once. unbind nulls the three fields again.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class AddressShowcaseActivity$$ViewBinder<T extends AddressShowcaseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that failure.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.address_histroy_rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.address_histroy_rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.fav_items_tv, "field 'mFavItems' and method 'onFavClicked'");
        target.mFavItems = finder.castView(view, R.id.fav_items_tv, "field 'mFavItems'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onFavClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mFavItems = null;
    }
}
