/*
 * Connects the low-rating screen's title, text input, causes card and list to the target's fields
 * by looking up ids in source. Clicks on the submit button go to submitLowRateDesc through a
 * debouncing listener. unbind nulls the four fields so the target no longer holds those views.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import taxi.tap30.passenger.R;

// Generated code from Butter Knife. Do not modify!
public class LowRateReasonActivity$$ViewBinder<T extends LowRateReasonActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to exist; the quoted text names the field in the error raised
    // when it does not.
    view = finder.findRequiredView(source, R.id.low_rate_title_tv, "field 'mLowRateTitleTV'");
    target.mLowRateTitleTV = finder.castView(view, R.id.low_rate_title_tv, "field 'mLowRateTitleTV'");
    view = finder.findRequiredView(source, R.id.low_rate_cause_et, "field 'mLowRateCauseET'");
    target.mLowRateCauseET = finder.castView(view, R.id.low_rate_cause_et, "field 'mLowRateCauseET'");
    view = finder.findRequiredView(source, R.id.low_rate_causes_container, "field 'mLowRateCausesContainer'");
    target.mLowRateCausesContainer = finder.castView(view, R.id.low_rate_causes_container, "field 'mLowRateCausesContainer'");
    view = finder.findRequiredView(source, R.id.lowrate_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lowrate_rv, "field 'mRecyclerView'");
    // The submit view is looked up only to attach its listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.submit_low_rate_cause_btn, "method 'submitLowRateDesc'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submitLowRateDesc();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mLowRateTitleTV = null;
    target.mLowRateCauseET = null;
    target.mLowRateCausesContainer = null;
    target.mRecyclerView = null;
  }
}
