/*
 * Binds RideHistoryController's list, toolbar and root layout, plus the carpool pager, its layout
 * and its page indicator, from an inflated view. No click handlers are wired here, so unbind only
 * nulls the six fields and marks the binding as cleared.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.core.ui.pagerindicator.PageIndicatorView;
import taxi.tap30.passenger.R;

public final class RideHistoryController_ViewBinding implements Unbinder {
    public RideHistoryController target;

    public RideHistoryController_ViewBinding(RideHistoryController target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // description names the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
        // The found views must match the declared classes, here a ViewPager2, then a LinearLayout
        // and a PageIndicatorView.
        target.rideHistoryCarpoolPager = Utils.findRequiredViewAsType(source, R.id.rideHistoryCarpoolPager, "field 'rideHistoryCarpoolPager'", ViewPager2.class);
        target.rideHistoryCarpoolLayout = Utils.findRequiredViewAsType(source, R.id.rideHistoryCarpoolLayout, "field 'rideHistoryCarpoolLayout'", LinearLayout.class);
        target.rideHistoryCarpoolIndicator = Utils.findRequiredViewAsType(source, R.id.rideHistoryCarpoolIndicator, "field 'rideHistoryCarpoolIndicator'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        RideHistoryController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind throws at the check instead of
        // running again.
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
        target.rootLayout = null;
        target.rideHistoryCarpoolPager = null;
        target.rideHistoryCarpoolLayout = null;
        target.rideHistoryCarpoolIndicator = null;
    }
}
