/*
 * Binds the debug screen's views for Butter Knife. bind looks up the toolbar and both text views
 * by id inside source and casts each into the matching target field, then sends clicks on the
 * share view to onShareClick through a debouncing listener. unbind clears the three fields.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import taxi.tap30.passenger.R;

// Generated code from Butter Knife. Do not modify!
public class GcmDebugActivity$$ViewBinder<T extends GcmDebugActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when source lacks the id, so the layout
    // must contain every one of these views.
    view = finder.findRequiredView(source, R.id.activity_gcm__toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_gcm__toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_gcm__title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.activity_gcm__title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.activity_gcm__text, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.activity_gcm__text, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.activity_gcm__share, "method 'onShareClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShareClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
  }
}
