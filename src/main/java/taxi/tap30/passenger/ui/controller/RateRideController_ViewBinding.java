/*
 * Binds four views of a RateRideController's layout to the controller's fields: the question view,
 * the progress and root frames, and the toolbar. unbind clears them again. There are no click
 * listeners, so unbind only has fields to null, and it throws IllegalStateException if called
 * twice.
 */
package taxi.tap30.passenger.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import taxi.tap30.core.ui.FancyToolbar;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripQuestionView;

public final class RateRideController_ViewBinding implements Unbinder {
    public RateRideController target;

    public RateRideController_ViewBinding(RateRideController target, View source) {
        this.target = target;

        // Each view must exist under source with the given type, or binding stops with an
        // exception that names the field.
        target.rateTripQuestionView = (RateTripQuestionView)Utils.findRequiredViewAsType(source, R.id.ratetripquestionview_ratetripquestions, "field 'rateTripQuestionView'", RateTripQuestionView.class);
        target.progressLayout = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.framelayout_rateride_progress, "field 'progressLayout'", FrameLayout.class);
        target.rootLayout = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.framelayout_ratetripquestion_root, "field 'rootLayout'", FrameLayout.class);
        target.toolbar = (FancyToolbar)Utils.findRequiredViewAsType(source, R.id.fancytoolbar_rateride, "field 'toolbar'", FancyToolbar.class);
    }

    @Override
    public void unbind() {
        RateRideController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateTripQuestionView = null;
        target.progressLayout = null;
        target.rootLayout = null;
        target.toolbar = null;
    }
}
