/*
 * ButterKnife binder for AddFavPlaceFragment. bind looks up each view in the inflated source,
 * casts it into the fragment's field and wires click listeners that call the fragment's handlers.
 * unbind nulls the stored fields, so the fragment stops holding those views after teardown.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * A view binder for the {@link AddFavPlaceFragment}.
 */
public class AddFavPlaceFragment$$ViewBinder<T extends AddFavPlaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so every listed
    // id must exist in the inflated layout.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.add_fav_mapview, "field 'mFavMapView'");
    target.mFavMapView = finder.castView(view, taxi.tap30.passenger.R.id.add_fav_mapview, "field 'mFavMapView'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_addfav_address_tv, "field 'mAddressTV' and method 'onAddressClicked'");
    target.mAddressTV = finder.castView(view, taxi.tap30.passenger.R.id.fragment_addfav_address_tv, "field 'mAddressTV'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_addfav_name_tv, "field 'mNameTV' and method 'onNameClicked'");
    target.mNameTV = finder.castView(view, taxi.tap30.passenger.R.id.fragment_addfav_name_tv, "field 'mNameTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClicked();
      }
    });
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.pin_progressbar, "field 'mPinProgressBar'");
    target.mPinProgressBar = finder.castView(view, taxi.tap30.passenger.R.id.pin_progressbar, "field 'mPinProgressBar'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.pin_container, "field 'mPinContainer'");
    target.mPinContainer = finder.castView(view, taxi.tap30.passenger.R.id.pin_container, "field 'mPinContainer'");
    // The my-location button gets only a listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.my_location_btn, "method 'onMyLocationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFavMapView = null;
    target.mAddressTV = null;
    target.mNameTV = null;
    target.mPinProgressBar = null;
    target.mPinContainer = null;
  }
}
