/*
 * Fills the map image, driver image, price and trip time views of a trip history row by id and
 * clears them on unbind. onBindViewHolder writes price and time text and loads both images into
 * these fields, so binding must run first; the holder constructor does this.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import taxi.tap30.passenger.R;

public class TripHistoryAdapter$TripHistoryViewHolder$$ViewBinder<T extends TripHistoryAdapter.TripHistoryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of the four ids fails here, naming the
    // quoted field.
    view = finder.findRequiredView(source, R.id.item_trip_history_mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.item_trip_history_mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.support_profile_iv, "field 'mDriverIV'");
    target.mDriverIV = finder.castView(view, R.id.support_profile_iv, "field 'mDriverIV'");
    view = finder.findRequiredView(source, R.id.item_trip_price, "field 'mPriceTV'");
    target.mPriceTV = finder.castView(view, R.id.item_trip_price, "field 'mPriceTV'");
    view = finder.findRequiredView(source, R.id.item_trip_time_tv, "field 'mTripTimeTV'");
    target.mTripTimeTV = finder.castView(view, R.id.item_trip_time_tv, "field 'mTripTimeTV'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mDriverIV = null;
    target.mPriceTV = null;
    target.mTripTimeTV = null;
  }
}
