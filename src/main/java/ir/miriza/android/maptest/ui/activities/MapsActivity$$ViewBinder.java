/*
 * Binds the map screen's toolbar and root coordinator layout from source into the target's fields
 * and clears both on unbind; it sets no click handlers.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import taxi.tap30.passenger.R;

// Generated code from Butter Knife. Do not modify!
public class MapsActivity$$ViewBinder<T extends MapsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root, "field 'mRootLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRootLayout = null;
  }
}
