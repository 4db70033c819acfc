/*
 * Binds twenty-two views of RideHistoryDetailsController, covering texts for service category,
 * ride id, rate, trip price, discount, waiting time, payment method, passenger share, driver, car,
 * date and tip, along with layouts, an avatar, a toolbar, a progress bar and the itinerary group.
 * It also wires two buttons: the ride-ticket button calls onRideTicketClicked and the send button
 * calls onSendReceiptClicked. The constructor fills every target field from the inflated view.
 * unbind nulls those fields, removes both listeners and forgets the button views, so the
 * controller's fields stay null until it is bound again.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.GarleRenView;

public final class RideHistoryDetailsController_ViewBinding implements Unbinder {
    public RideHistoryDetailsController target;

    /**
     * Kept only so unbind can detach their click listeners; neither button is exposed as a
     * controller field.
     */
    public View rideTicketView;
    public View sendReceiptView;

    public RideHistoryDetailsController_ViewBinding(final RideHistoryDetailsController target, View source) {
        this.target = target;

        // Every lookup is required: an absent id or a mismatched type throws, with the quoted
        // field description in the message.
        target.serviceCategoryTextView = Utils.findRequiredViewAsType(source, R.id.serviceCategoryTextView, "field 'serviceCategoryTextView'", TextView.class);
        target.rideIdTextView = Utils.findRequiredViewAsType(source, R.id.rideIdTextView, "field 'rideIdTextView'", TextView.class);
        target.rateTextView = Utils.findRequiredViewAsType(source, R.id.rateTextView, "field 'rateTextView'", TextView.class);
        target.tripPriceTextView = Utils.findRequiredViewAsType(source, R.id.tripPriceTextView, "field 'tripPriceTextView'", TextView.class);
        target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountTextView'", TextView.class);
        // Looked up without a type check, so discountLayout is a plain View.
        target.discountLayout = Utils.findRequiredView(source, R.id.discountLayout, "field 'discountLayout'");
        target.waitingTimePrice = Utils.findRequiredViewAsType(source, R.id.waitingTimePrice, "field 'waitingTimePrice'", TextView.class);
        target.waitingTimeText = Utils.findRequiredViewAsType(source, R.id.waitingTimeText, "field 'waitingTimeText'", TextView.class);
        target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.paymentMethodTextView, "field 'paymentMethodTextView'", TextView.class);
        target.passengerShareTextView = Utils.findRequiredViewAsType(source, R.id.passengerShareTextView, "field 'passengerShareTextView'", TextView.class);
        target.garleRenView = Utils.findRequiredViewAsType(source, R.id.garleRenView, "field 'garleRenView'", GarleRenView.class);
        target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.driverNameTextView, "field 'driverNameTextView'", TextView.class);
        target.carNameTextView = Utils.findRequiredViewAsType(source, R.id.carNameTextView, "field 'carNameTextView'", TextView.class);
        target.driverAvatar = Utils.findRequiredViewAsType(source, R.id.driverAvatar, "field 'driverAvatar'", ImageView.class);
        target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancyToolbar, "field 'fancyToolbar'", Toolbar.class);
        // The id progress_bar differs from the field name; the description string carries the
        // field name for error messages.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialProgressBar.class);
        target.itineraryViewGroup = Utils.findRequiredViewAsType(source, R.id.itineraryViewGroup, "field 'itineraryViewGroup'", LinearLayout.class);
        target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
        target.waitingTimeGroup = Utils.findRequiredViewAsType(source, R.id.waitingTimeGroup, "field 'waitingTimeGroup'", LinearLayout.class);
        // rootLayout must be a LinearLayout here.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
        target.rideHistoryTipLayout = Utils.findRequiredViewAsType(source, R.id.rideHistoryTipLayout, "field 'rideHistoryTipLayout'", LinearLayout.class);
        // The ticket button has a handler method in the controller but no field, so this binding
        // holds the view itself.
        rideTicketView = Utils.findRequiredView(source, R.id.btn_ride_ticket, "method 'onRideTicketClicked'");
        // The debouncing listener filters rapid repeated clicks before they reach
        // onRideTicketClicked.
        rideTicketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRideTicketClicked();
            }
        });
        // The send button follows the same pattern and calls onSendReceiptClicked.
        sendReceiptView = Utils.findRequiredView(source, R.id.button_send, "method 'onSendReceiptClicked'");
        sendReceiptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendReceiptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RideHistoryDetailsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw at the check above.
        this.target = null;

        // Fields are cleared through the local copy, because this.target is already null.
        target.serviceCategoryTextView = null;
        target.rideIdTextView = null;
        target.rateTextView = null;
        target.tripPriceTextView = null;
        target.discountTextView = null;
        target.discountLayout = null;
        target.waitingTimePrice = null;
        target.waitingTimeText = null;
        target.paymentMethodTextView = null;
        target.passengerShareTextView = null;
        target.garleRenView = null;
        target.driverNameTextView = null;
        target.carNameTextView = null;
        target.driverAvatar = null;
        target.fancyToolbar = null;
        target.progressBar = null;
        target.itineraryViewGroup = null;
        target.dateTimeTextView = null;
        target.waitingTimeGroup = null;
        target.rootLayout = null;
        target.tipTextView = null;
        target.rideHistoryTipLayout = null;

        // Each listener captured target, so it is detached before the view reference is dropped.
        rideTicketView.setOnClickListener(null);
        rideTicketView = null;
        sendReceiptView.setOnClickListener(null);
        sendReceiptView = null;
    }
}
