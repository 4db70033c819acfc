/*
 * Binds twelve views of a RateRideInfoController's layout to its fields: progress and root frames,
 * an info container, a rate-trip view, the toolbar, six text views and the driver's circular
 * avatar. The constructor sets each field from source, and unbind sets the same twelve back to
 * null, so a field added to one method must be added to the other. unbind first drops its
 * reference to the controller, so a later call throws rather than clearing twice.
 */
package taxi.tap30.passenger.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import taxi.tap30.core.ui.FancyToolbar;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripView;

public final class RateRideInfoController_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind relies on this.
     */
    public RateRideInfoController target;

    public RateRideInfoController_ViewBinding(RateRideInfoController target, View source) {
        this.target = target;

        // Lookups run in this order and stop at the first missing or mistyped view, which leaves
        // the later fields unset.
        target.progressLayout = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.framelayout_raterideinfo_progress, "field 'progressLayout'", FrameLayout.class);
        target.rootLayout = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.framelayout_ratetripquestioninfo_root, "field 'rootLayout'", FrameLayout.class);
        target.infoLayout = (ViewGroup)Utils.findRequiredViewAsType(source, R.id.layout_raterideinfo, "field 'infoLayout'", ViewGroup.class);
        target.infoRateTripView = (RateTripView)Utils.findRequiredViewAsType(source, R.id.ratetripview_raterideinfo_info, "field 'infoRateTripView'", RateTripView.class);
        target.ratingToolbar = (FancyToolbar)Utils.findRequiredViewAsType(source, R.id.fancytoolbar_raterideinfo, "field 'ratingToolbar'", FancyToolbar.class);
        target.rateToTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_raterideinfo_rateto, "field 'rateToTextView'", TextView.class);
        target.paymentTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_raterideinfo_payment, "field 'paymentTextView'", TextView.class);
        target.rideCostTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_raterideinfo_cost, "field 'rideCostTextView'", TextView.class);
        target.waitTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_raterideinfo_wait, "field 'waitTextView'", TextView.class);
        target.waitTextTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_raterideinfo_waittext, "field 'waitTextTextView'", TextView.class);
        target.discountTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_raterideinfo_discount, "field 'discountTextView'", TextView.class);
        // The avatar must be a CircleImageView in the layout, or the type check throws.
        target.avatarImageView = (CircleImageView)Utils.findRequiredViewAsType(source, R.id.imageview_raterideinfo_driveravatar, "field 'avatarImageView'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the fields can be cleared after this.target is nulled.
        RateRideInfoController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLayout = null;
        target.rootLayout = null;
        target.infoLayout = null;
        target.infoRateTripView = null;
        target.ratingToolbar = null;
        target.rateToTextView = null;
        target.paymentTextView = null;
        target.rideCostTextView = null;
        target.waitTextView = null;
        target.waitTextTextView = null;
        target.discountTextView = null;
        target.avatarImageView = null;
    }
}
