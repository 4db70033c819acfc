/*
 * Wires one inflated address-bar card layout into a DestOriginCard holder. bind finds each card
 * view by resource id under the source, casts it when the field is narrower than View, and stores
 * it; unbind nulls the same nine fields. No click listeners are attached here, because the holder
 * sets its own in bindView.
 */
package ir.miriza.android.maptest.widgets.addressbar;

import android.view.View;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class AddressBarLayout$DestOriginCard$$ViewBinder<T extends AddressBarLayout.DestOriginCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the card layout must contain all nine ids or binding fails.
    view = finder.findRequiredView(source, R.id.view_addressbar__card__root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.view_addressbar__card__root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.view_addressbar__card__text, "field 'textView'");
    target.textView = finder.castView(view, R.id.view_addressbar__card__text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.view_addressbar__card__card, "field 'card'");
    target.card = finder.castView(view, R.id.view_addressbar__card__card, "field 'card'");
    view = finder.findRequiredView(source, R.id.view_addressbar__card__close, "field 'close'");
    // close, actionsContainer, trafficIcon and optionsBtn are plain View fields and take the found
    // view without a cast.
    target.close = view;
    view = finder.findRequiredView(source, R.id.view_addressbar__card__delete, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.view_addressbar__card__delete, "field 'deleteBtn'");
    view = finder.findRequiredView(source, R.id.view_addressbar__card__edit, "field 'editBtn'");
    target.editBtn = finder.castView(view, R.id.view_addressbar__card__edit, "field 'editBtn'");
    view = finder.findRequiredView(source, R.id.view_addressbar__card__actionContainer, "field 'actionsContainer'");
    target.actionsContainer = view;
    view = finder.findRequiredView(source, R.id.view_addressbar__card__traffic, "field 'trafficIcon'");
    target.trafficIcon = view;
    view = finder.findRequiredView(source, R.id.view_addressbar__card__options, "field 'optionsBtn'");
    target.optionsBtn = view;
  }

  @Override public void unbind(T target) {
    target.mRoot = null;
    target.textView = null;
    target.card = null;
    target.close = null;
    target.deleteBtn = null;
    target.editBtn = null;
    target.actionsContainer = null;
    target.trafficIcon = null;
    target.optionsBtn = null;
  }
}
