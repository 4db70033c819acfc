/*
 * Wires a favorite-place row holder's six views (three text views, the swipe layout, the card
 * surface and the delete button) by resource id, and releases them on unbind.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import taxi.tap30.passenger.R;

public class FavPlacesAdapter$FavViewHolder$$ViewBinder<T extends FavPlacesAdapter.FavViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up as required, so a row layout lacking any of these ids fails with the
    // quoted field name instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.fav_historty_time_tv, "field 'mTimeTV'");
    // The explicit type argument on each cast fixes the view type expected for that field.
    target.mTimeTV = finder.<TextView>castView(view, R.id.fav_historty_time_tv, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.main_address_tv, "field 'mMainAddressTV'");
    target.mMainAddressTV = finder.<TextView>castView(view, R.id.main_address_tv, "field 'mMainAddressTV'");
    view = finder.findRequiredView(source, R.id.sub_address_tv, "field 'mSubAddressTV'");
    target.mSubAddressTV = finder.<TextView>castView(view, R.id.sub_address_tv, "field 'mSubAddressTV'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.<SwipeLayout>castView(view, R.id.swipe, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.surface_view, "field 'mSurfaceView'");
    target.mSurfaceView = finder.<CardView>castView(view, R.id.surface_view, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteBtn'");
    target.mDeleteBtn = finder.<Button>castView(view, R.id.delete, "field 'mDeleteBtn'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null ends the holder's hold on the row's views.
    target.mTimeTV = null;
    target.mMainAddressTV = null;
    target.mSubAddressTV = null;
    target.mSwipeLayout = null;
    target.mSurfaceView = null;
    target.mDeleteBtn = null;
  }
}
