/*
 * Connects the eight view fields of a TripInfoWidget to the views with matching ids inside the
 * widget's inflated layout, and later releases them. bind looks up each id with findRequiredView,
 * which fails, naming the field, if the view is absent. unbind nulls the same fields, so the order
 * of bind, use, then unbind is expected.
 */
package ir.miriza.android.maptest.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class TripInfoWidget$$ViewBinder<T extends ir.miriza.android.maptest.widgets.TripInfoWidget> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_origin_btn, "field 'mSelectOriginBtn'");
    // Fields of a concrete widget type go through castView, so a view of the wrong class fails
    // here, naming the field.
    target.mSelectOriginBtn = finder.castView(view, R.id.set_origin_btn, "field 'mSelectOriginBtn'");
    view = finder.findRequiredView(source, R.id.trip_info_layout, "field 'mTripInfoLayout'");
    target.mTripInfoLayout = finder.castView(view, R.id.trip_info_layout, "field 'mTripInfoLayout'");
    view = finder.findRequiredView(source, R.id.trip_info_widget__sos_container, "field 'mSosBtnContainer'");
    // Fields declared as plain View take the found view as is, with no cast.
    target.mSosBtnContainer = view;
    view = finder.findRequiredView(source, R.id.my_location_btn, "field 'mMyLocationBtn'");
    target.mMyLocationBtn = view;
    view = finder.findRequiredView(source, R.id.my_location_container, "field 'mMyLocationContainer'");
    target.mMyLocationContainer = view;
    view = finder.findRequiredView(source, R.id.my_location_btn_1, "field 'mMyLocationBtn1'");
    target.mMyLocationBtn1 = view;
    view = finder.findRequiredView(source, R.id.car_category_collection, "field 'carCategoryCollectionLayout'");
    target.carCategoryCollectionLayout = finder.castView(view, R.id.car_category_collection, "field 'carCategoryCollectionLayout'");
    view = finder.findRequiredView(source, R.id.car_category_back, "field 'carCategoryBack'");
    target.carCategoryBack = finder.castView(view, R.id.car_category_back, "field 'carCategoryBack'");
  }

  /**
   * Clears every field that bind sets; a field added to bind needs a matching null here or the
   * widget keeps a reference to it.
   */
  @Override public void unbind(T target) {
    target.mSelectOriginBtn = null;
    target.mTripInfoLayout = null;
    target.mSosBtnContainer = null;
    target.mMyLocationBtn = null;
    target.mMyLocationContainer = null;
    target.mMyLocationBtn1 = null;
    target.carCategoryCollectionLayout = null;
    target.carCategoryBack = null;
  }
}
