/*
 * Binds TestActivity's toggleButton to R.id.toggleButton, failing with the field description when
 * the view is missing, and clears the field again on unbind.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.toggleButton, "field 'toggleButton'");
  }

  @Override
  public void unbind(T target) {
    target.toggleButton = null;
  }
}
