/*
 * Binds five views of RateTripController by resource id into its public fields: driver name,
 * driver avatar, progress bar, rating container and rating view. unbind sets them back to null and
 * can run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripView;

public final class RateTripController_ViewBinding implements Unbinder {
    private RateTripController target;

    public RateTripController_ViewBinding(RateTripController rateTripController, View view) {
        this.target = rateTripController;
        // Each lookup throws if its id is missing from the view or belongs to a view of a
        // different type, so the constructor stops at the first mismatched field in this order.
        rateTripController.driverNameTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.textview_ratetrip_drivername, "field 'driverNameTextView'", TextView.class);
        rateTripController.driverImageView = (CircleImageView) Utils.findRequiredViewAsType(view, R.id.imageview_ratetrip_driveravatar, "field 'driverImageView'", CircleImageView.class);
        rateTripController.progressbar = (ProgressBar) Utils.findRequiredViewAsType(view, R.id.progressbar_ratetrip, "field 'progressbar'", ProgressBar.class);
        rateTripController.rateRelativeLayout = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.ralativelayout_ratetrip_rate, "field 'rateRelativeLayout'", RelativeLayout.class);
        rateTripController.rateTripView = (RateTripView) Utils.findRequiredViewAsType(view, R.id.ratetripview_ratetrip, "field 'rateTripView'", RateTripView.class);
    }

    @Override
    public void unbind() {
        RateTripController rateTripController = this.target;
        if (rateTripController == null) {
            // A second unbind throws here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a failed or repeated call never leaves a partly
        // cleared controller reachable from this binding.
        this.target = null;
        // After these assignments the controller's five bound fields are all null again, as they
        // were before binding.
        rateTripController.driverNameTextView = null;
        rateTripController.driverImageView = null;
        rateTripController.progressbar = null;
        rateTripController.rateRelativeLayout = null;
        rateTripController.rateTripView = null;
    }
}
