package taxi.tap30.passenger.ui.controller;

import viewbinding.ViewBindingUtils;
import viewbinding.ViewClickListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.ui.BubbleView;
import taxi.tap30.core.ui.ShadowLayout;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.LoadableButton;
import taxi.tap30.passenger.ui.widget.LoadableImageButton;
import taxi.tap30.passenger.ui.widget.SuggestedPickUpView;
import taxi.tap30.passenger.ui.widget.productinformation.ConfirmTripView;
import taxi.tap30.passenger.ui.widget.productinformation.SurgePricingInfoView;

/**
 * Looks up every view the ride preview needs in the inflated layout, stores each in its field on
 * the controller and routes taps to the controller's handlers. unbind undoes both.
 */
public final class RidePreviewController_ViewBinding implements Unbinder {
    public RidePreviewController target;

    /**
     * Views that got a click listener are kept here so unbind can remove it. Four of them have no
     * field on the controller at all.
     */
    public View rideRequestButtonView;

    public View bookingButtonView;

    public View creditNotSufficeLayoutView;

    public View creditConditionContainerView;

    public View nextDestinationLayoutView;

    public View currentCreditLayoutView;

    public View addDestinationTextView;

    public RidePreviewController_ViewBinding(final RidePreviewController target, View source) {
        this.target = target;

        // Reused for each lookup that also needs a listener.
        View view;
        target.progressBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.progressbar_torvavex, "field 'progressBar'", MaterialProgressBar.class);
        target.creditNotSufficeView = ViewBindingUtils.findRequiredView(source, R.id.credit_not_suffice_layout_credit_layout_text_view, "field 'creditNotSufficeView'");
        target.surgePricingInfoView = ViewBindingUtils.findRequiredViewAsType(source, R.id.surge_pricing_info_view, "field 'surgePricingInfoView'", SurgePricingInfoView.class);
        target.confirmTripView = ViewBindingUtils.findRequiredViewAsType(source, R.id.confirmtripview_torvavex, "field 'confirmTripView'", ConfirmTripView.class);
        target.rootElement = ViewBindingUtils.findRequiredViewAsType(source, R.id.framelayout_torvavex_root, "field 'rootElement'", FrameLayout.class);
        // Found as a plain View and then cast, so one object gets both the typed field and the
        // click listener.
        view = ViewBindingUtils.findRequiredView(source, R.id.button_confirmtrip_riderequest, "field 'rideRequestButton' and method 'onRideRequestButtonClicked$tap30_passenger_2_16_0_productionDefaultRelease'");
        target.rideRequestButton = ViewBindingUtils.castView(view, R.id.button_confirmtrip_riderequest, "field 'rideRequestButton'", LoadableButton.class);
        rideRequestButtonView = view;
        // The listener holds the constructor's target, not this.target. It keeps calling the
        // controller until unbind removes it.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onRideRequestButtonClicked$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
        target.prebookBalloon = ViewBindingUtils.findRequiredViewAsType(source, R.id.prebook_balloon, "field 'prebookBalloon'", BubbleView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.button_torvavex_booking, "field 'bookingButton' and method 'onBookingClicked'");
        target.bookingButton = ViewBindingUtils.castView(view, R.id.button_torvavex_booking, "field 'bookingButton'", LoadableImageButton.class);
        bookingButtonView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onBookingClicked();
            }
        });
        target.creditProgressBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.progressbar_credit, "field 'creditProgressBar'", ProgressBar.class);
        target.creditArrowImageView = ViewBindingUtils.findRequiredViewAsType(source, R.id.credit_not_suffice_layout_credit_layout_image_view, "field 'creditArrowImageView'", ImageView.class);
        target.nextDestination = ViewBindingUtils.findRequiredViewAsType(source, R.id.sl_nextdestination, "field 'nextDestination'", ShadowLayout.class);
        target.backIcon = ViewBindingUtils.findRequiredView(source, R.id.ic_back, "field 'backIcon'");
        target.suggestedPickupView = ViewBindingUtils.findRequiredViewAsType(source, R.id.suggestedpickupview_torvavex, "field 'suggestedPickupView'", SuggestedPickUpView.class);
        // Bound only for its tap. The controller keeps no field for this layout.
        view = ViewBindingUtils.findRequiredView(source, R.id.linearlayout_torvavex_nextdestination, "method 'onNextDestinationButtonClicked$tap30_passenger_2_16_0_productionDefaultRelease'");
        nextDestinationLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextDestinationButtonClicked$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
        // This view and the next two all call
        // onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease, so a tap
        // anywhere on the credit area does the same thing.
        view = ViewBindingUtils.findRequiredView(source, R.id.layout_creditconditioncontainer, "method 'onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease'");
        creditConditionContainerView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.creditnotsufficelayout_credit, "method 'onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease'");
        creditNotSufficeLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.currentcreditlayout_credit, "method 'onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease'");
        currentCreditLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreditNotSufficeClicked$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.textview_torvavex_nextdestination, "method 'onAddDestClicked$tap30_passenger_2_16_0_productionDefaultRelease'");
        addDestinationTextView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddDestClicked$tap30_passenger_2_16_0_productionDefaultRelease();
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before any other work, so a second unbind throws
        // IllegalStateException.
        RidePreviewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.creditNotSufficeView = null;
        target.surgePricingInfoView = null;
        target.confirmTripView = null;
        target.rootElement = null;
        target.rideRequestButton = null;
        target.prebookBalloon = null;
        target.bookingButton = null;
        target.creditProgressBar = null;
        target.creditArrowImageView = null;
        target.nextDestination = null;
        target.backIcon = null;
        target.suggestedPickupView = null;

        // Removing the listeners drops their hold on the controller. Without this, a view kept
        // alive after unbind would still fire handlers on an unbound controller.
        rideRequestButtonView.setOnClickListener(null);
        rideRequestButtonView = null;
        bookingButtonView.setOnClickListener(null);
        bookingButtonView = null;
        nextDestinationLayoutView.setOnClickListener(null);
        nextDestinationLayoutView = null;
        creditConditionContainerView.setOnClickListener(null);
        creditConditionContainerView = null;
        creditNotSufficeLayoutView.setOnClickListener(null);
        creditNotSufficeLayoutView = null;
        currentCreditLayoutView.setOnClickListener(null);
        currentCreditLayoutView = null;
        addDestinationTextView.setOnClickListener(null);
        addDestinationTextView = null;
    }
}
