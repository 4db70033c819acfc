/*
 * Binds the support screen's views to the fields of a SupportFragment and wires its click
 * handlers, using the ButterKnife Finder on the root view passed as source. bind looks up each id
 * with findRequiredView, which fails with the quoted field or method name when the id is absent
 * from the layout, then casts the view to the field's type. Clicks are sent through debouncing
 * listeners to the fragment's handler methods, and the four topic buttons are also gathered into
 * one list. unbind clears the view fields so the fragment drops them once its view is gone.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import taxi.tap30.passenger.R;

public class SupportFragment$$ViewBinder<T extends SupportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and its castView form a pair, and the description string appears in the error if
    // the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.last_trip_price_tv, "field 'mPriceTV'");
    target.mPriceTV = finder.castView(view, R.id.last_trip_price_tv, "field 'mPriceTV'");
    view = finder.findRequiredView(source, R.id.last_trip_time_tv, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.last_trip_time_tv, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.map_container, "field 'mMapContainer'");
    target.mMapContainer = finder.castView(view, R.id.map_container, "field 'mMapContainer'");
    view = finder.findRequiredView(source, R.id.support_map, "field 'mMapIV'");
    target.mMapIV = finder.castView(view, R.id.support_map, "field 'mMapIV'");
    view = finder.findRequiredView(source, R.id.support_profile_iv, "field 'mDriverIV'");
    target.mDriverIV = finder.castView(view, R.id.support_profile_iv, "field 'mDriverIV'");
    // All four topic buttons call the same onTopicBtnClicked with the clicked view, and the
    // fragment tells them apart by view id.
    view = finder.findRequiredView(source, R.id.account_btn, "method 'onTopicBtnClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTopicBtnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.trips_btn, "method 'onTopicBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTopicBtnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_btn, "method 'onTopicBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTopicBtnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_btn, "method 'onTopicBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTopicBtnClicked(v);
      }
    });
    // onLastTripClicked takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.last_Trip_container, "method 'onLastTripClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLastTripClicked();
      }
    });
    // The call-support text view gets its own no-argument handler.
    view = finder.findRequiredView(source, R.id.call_support_tv, "method 'onCallSupportClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCallSupportClicked();
      }
    });
    // The list order is account, trips, credit, app, and SupportFragment.onViewCreated picks icons
    // by index 0 to 3. Reordering these lookups changes which button gets which icon.
    target.mButtonList = ButterKnife.Finder.listOf(
      finder.<Button>findRequiredView(source, R.id.account_btn, "field 'mButtonList'"), 
      finder.<Button>findRequiredView(source, R.id.trips_btn, "field 'mButtonList'"), 
      finder.<Button>findRequiredView(source, R.id.credit_btn, "field 'mButtonList'"), 
      finder.<Button>findRequiredView(source, R.id.app_btn, "field 'mButtonList'")
    );
  }

  /**
   * Only field references are cleared here. The click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mPriceTV = null;
    target.mTimeTV = null;
    target.mMapContainer = null;
    target.mMapIV = null;
    target.mDriverIV = null;
    target.mButtonList = null;
  }
}
