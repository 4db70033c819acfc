/*
 * Fills the time, main address and sub address text views of a place history row from the row
 * view, and clears them on unbind. The adapter's bindViewHolder writes to all three, so binding
 * must have run first, which the holder's constructor does.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import taxi.tap30.passenger.R;

public class PlaceHistoryAdapter$FavViewHolder$$ViewBinder<T extends PlaceHistoryAdapter.FavViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fav_historty_time_tv, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.fav_historty_time_tv, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.main_address_tv, "field 'mMainAddressTV'");
    target.mMainAddressTV = finder.castView(view, R.id.main_address_tv, "field 'mMainAddressTV'");
    view = finder.findRequiredView(source, R.id.sub_address_tv, "field 'mSubAddressTV'");
    target.mSubAddressTV = finder.castView(view, R.id.sub_address_tv, "field 'mSubAddressTV'");
  }

  /**
   * Only the references are dropped; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.mTimeTV = null;
    target.mMainAddressTV = null;
    target.mSubAddressTV = null;
  }
}
