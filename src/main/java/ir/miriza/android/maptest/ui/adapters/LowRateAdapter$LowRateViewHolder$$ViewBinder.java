/*
 * Looks up a low-rating row's icon button and cause text view by id for the holder, and sets both
 * to null on unbind.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class LowRateAdapter$LowRateViewHolder$$ViewBinder<T extends LowRateAdapter.LowRateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when the layout lacks the id, so neither
    // holder field is left null after binding.
    view = finder.findRequiredView(source, R.id.lowrate_icon_ib, "field 'mIconImageButton'");
    target.mIconImageButton = finder.<ImageButton>castView(view, R.id.lowrate_icon_ib, "field 'mIconImageButton'");
    view = finder.findRequiredView(source, R.id.low_rate_cause_tv, "field 'mLowRateTV'");
    target.mLowRateTV = finder.<TextView>castView(view, R.id.low_rate_cause_tv, "field 'mLowRateTV'");
  }

  @Override
  public void unbind(T target) {
    target.mIconImageButton = null;
    target.mLowRateTV = null;
  }
}
