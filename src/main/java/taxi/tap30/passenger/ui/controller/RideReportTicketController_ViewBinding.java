/*
 * Binds RideReportTicketController's progress bar, root layout, ticket list and toolbar, and
 * clears them in unbind. No click listeners are set, so this binding keeps no views of its own.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.core.ui.FancyToolbar;
import taxi.tap30.passenger.R;

public final class RideReportTicketController_ViewBinding implements Unbinder {
    public RideReportTicketController target;

    public RideReportTicketController_ViewBinding(RideReportTicketController target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The controller's rootLayout and recyclerView fields map to ids with other names,
        // rideReportRootLayout and ticketRecyclerView.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rideReportRootLayout, "field 'rootLayout'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ticketRecyclerView, "field 'recyclerView'", RecyclerView.class);
        // The found view must be a FancyToolbar; a plain Toolbar fails the type check.
        target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancyToolbar, "field 'fancyToolbar'", FancyToolbar.class);
    }

    @Override
    public void unbind() {
        RideReportTicketController target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.rootLayout = null;
        target.recyclerView = null;
        target.fancyToolbar = null;
    }
}
