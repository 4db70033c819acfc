/*
 * Wires the edit-destination fragment's views and click handlers from the inflated layout. bind
 * looks up each required id and casts it into the matching field. It also attaches debouncing
 * click listeners that call onAddressClicked, onMyLocationClicked and onSubmitClicked on the
 * target. unbind nulls only the six view fields and leaves the listeners on their views.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.MapView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;

public class EditDestFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.EditDestFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.add_fav_mapview, "field 'mFavMapView'");
		target.mFavMapView = finder.castView(view, R.id.add_fav_mapview, "field 'mFavMapView'");
		// One lookup serves both the address field and its click handler, which is why the
		// description names both.
		view = finder.findRequiredView(source, R.id.fragment_addfav_address_tv, "field 'mAddressTV' and method 'onAddressClicked'");
		target.mAddressTV = finder.castView(view, R.id.fragment_addfav_address_tv, "field 'mAddressTV'");
		// A DebouncingOnClickListener ignores a click that arrives right after another handled
		// click, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddressClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.pin_progressbar, "field 'mPinProgressBar'");
		target.mPinProgressBar = finder.castView(view, R.id.pin_progressbar, "field 'mPinProgressBar'");
		view = finder.findRequiredView(source, R.id.fragment_edit_dest__pin_icon, "field 'mPinIcon'");
		// mPinIcon is declared as a plain View, so the found view is assigned without a cast.
		target.mPinIcon = view;
		view = finder.findRequiredView(source, R.id.pin_container, "field 'mPinContainer'");
		target.mPinContainer = finder.castView(view, R.id.pin_container, "field 'mPinContainer'");
		view = finder.findRequiredView(source, R.id.fragment_edit_dest__root, "field 'mRootLayout'");
		target.mRootLayout = finder.castView(view, R.id.fragment_edit_dest__root, "field 'mRootLayout'");
		// The my-location and confirm buttons are not kept in fields; they are looked up only to
		// attach their listeners.
		view = finder.findRequiredView(source, R.id.my_location_btn, "method 'onMyLocationClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMyLocationClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.fragment_edit_dest__confirm, "method 'onSubmitClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mFavMapView = null;
		target.mAddressTV = null;
		target.mPinProgressBar = null;
		target.mPinIcon = null;
		target.mPinContainer = null;
		target.mRootLayout = null;
	}
}
