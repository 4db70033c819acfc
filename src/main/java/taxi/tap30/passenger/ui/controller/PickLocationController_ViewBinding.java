/*
 * Connects a PickLocationController to its layout. Four views are looked up and stored in the
 * controller's fields, and the address indicator also gets a click listener that calls the
 * controller's address-picker method. unbind clears those fields, removes the listener and can run
 * only once.
 */
package taxi.tap30.passenger.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import taxi.tap30.core.ui.TooltipView;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.ConfirmLocationView;
import taxi.tap30.passenger.ui.widget.MapPinView;
import taxi.tap30.passenger.ui.widget.SearchBar;

public class PickLocationController_ViewBinding implements Unbinder {
    public PickLocationController target;

    /**
     * This is the same view as target.addressIndicator. It is kept here so unbind can still remove
     * the listener after the controller's field has been cleared.
     */
    public View addressIndicatorView;

    public PickLocationController_ViewBinding(PickLocationController target, View source) {
        this.target = target;

        target.confirmLocationView = (ConfirmLocationView)Utils.findRequiredViewAsType(source, R.id.confirmlocationview_picklocation, "field 'confirmLocationView'", ConfirmLocationView.class);
        target.mapPinView = (MapPinView)Utils.findRequiredViewAsType(source, R.id.mappinview_picklocation, "field 'mapPinView'", MapPinView.class);
        View view;
        // The address indicator is fetched once as a plain View because that one lookup serves
        // both the field and the click handler. castView then checks its type and throws if it is
        // not a SearchBar.
        view = Utils.findRequiredView(source, R.id.addressindicator_picklocation, "field 'addressIndicator' and method 'goToAddressPicker$tap30_passenger_2_16_0_productionDefaultRelease'");
        target.addressIndicator = (SearchBar)Utils.castView(view, R.id.addressindicator_picklocation, "field 'addressIndicator'", SearchBar.class);
        addressIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToAddressPicker$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
        target.tooltipView = (TooltipView)Utils.findRequiredViewAsType(source, R.id.tooltip_view, "field 'tooltipView'", TooltipView.class);
    }

    @Override
    public void unbind() {
        PickLocationController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmLocationView = null;
        target.mapPinView = null;
        target.addressIndicator = null;
        target.tooltipView = null;

        // The listener is removed through addressIndicatorView because target.addressIndicator was
        // already set to null above.
        addressIndicatorView.setOnClickListener(null);
        addressIndicatorView = null;
    }
}
