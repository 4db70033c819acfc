/*
 * Fills the title, description, active button and loading view of a promo code row, then reads the
 * accent color into colorPrimary, which the Holder constructor uses to tint the active button.
 * Every lookup is optional, so one binder serves the normal, loading and error layouts, and an
 * absent view leaves its field null.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import taxi.tap30.passenger.R;

public class PromoCodesAdapter$Holder$$ViewBinder<T extends PromoCodesAdapter.Holder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.item_promo_code__title, null);
    target.promoTitle = finder.castView(view, R.id.item_promo_code__title, "field 'promoTitle'");
    view = finder.findOptionalView(source, R.id.item_promo_code__desc, null);
    target.promoDescription = finder.castView(view, R.id.item_promo_code__desc, "field 'promoDescription'");
    view = finder.findOptionalView(source, R.id.item_promo_code__active, null);
    target.active = finder.castView(view, R.id.item_promo_code__active, "field 'active'");
    view = finder.findOptionalView(source, R.id.item_promo_code__loading, null);
    target.loading = view;
    Context context = finder.getContext(source);
    target.colorPrimary = context.getResources().getColor(R.color.colorAccent);
  }

  /**
   * colorPrimary is a primitive, so unbind leaves it as is and clears only the four view
   * references.
   */
  @Override public void unbind(T target) {
    target.promoTitle = null;
    target.promoDescription = null;
    target.active = null;
    target.loading = null;
  }
}
