package taxi.tap30.passenger.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

/**
 * {@link InRidePriceController} with view binding!
 */

public final class InRidePriceController_ViewBinding implements Unbinder {
    public InRidePriceController target;

    public View changePaymentView;


    /**
     * Binds the four display fields by type; a missing or wrongly typed view throws at bind time.
     */
    public InRidePriceController_ViewBinding(final InRidePriceController target, View source) {
        this.target = target;

        target.rideCostTextView = Utils.findRequiredViewAsType(source, R.id.tv_ride_cost, "field 'rideCostTextView'", TextView.class);
        target.payCreditText = Utils.findRequiredViewAsType(source, R.id.tv_update_payment_method, "field 'payCreditText'", TextView.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressBar_rideprice_loading, "field 'progressLoading'", ProgressBar.class);
        target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imageViewArrow'", ImageView.class);

        // The payment row serves as both a field and the click target. It is looked up once, cast
        // for the field, and kept so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.cl_change_payment_method, "field 'constraintChangePayment' and method 'onTorvoVelClick'");
        target.constraintChangePayment = Utils.castView(view, R.id.cl_change_payment_method, "field 'constraintChangePayment'", ConstraintLayout.class);
        changePaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTorvoVelClick();
            }
        });

    }

    /**
     * Nulls every bound field so the controller keeps no views; calling it twice throws.
     */
    @Override
    public void unbind() {
        InRidePriceController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rideCostTextView = null;
        target.payCreditText = null;
        target.progressLoading = null;
        target.imageViewArrow = null;
        target.constraintChangePayment = null;

        changePaymentView.setOnClickListener(null);
        changePaymentView = null;
    }
}
