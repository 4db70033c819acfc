/*
 * Fills a category row holder's four view fields by resource id, and clears them again on unbind.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class CarCategoryAdapter$CategoryViewHolder$$ViewBinder<T extends CarCategoryAdapter.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field name if the id is absent from the row
    // layout, and each cast is made to the holder field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.car_category_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.car_category_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.car_category_desc, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.car_category_desc, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.car_category_photo, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.car_category_photo, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.categoryCard, "field 'categoryCard'");
    target.categoryCard = finder.castView(view, R.id.categoryCard, "field 'categoryCard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views once it is unbound.
    target.mText = null;
    target.mDescription = null;
    target.mImage = null;
    target.categoryCard = null;
  }
}
