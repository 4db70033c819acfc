package taxi.tap30.passenger.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

/**
 * {@link InRideDestinationsController} with view binding
 */

public final class InRideDestinationsController_ViewBinding implements Unbinder {
    public InRideDestinationsController target;

    public View addDestinationButton;
    public View closeToolbarView;

    /**
     * Looks up every view the controller needs; a missing id makes the lookup throw instead of
     * leaving a null field.
     */
    public InRideDestinationsController_ViewBinding(final InRideDestinationsController target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_inridedestinations, "field 'recyclerView'", RecyclerView.class);
        // The button is kept in a field so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.button_inridedestinations_add, "method 'addNewDestination'");
        addDestinationButton = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNewDestination();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_toolbar_close, "method 'closeToolbarClicked'");
        closeToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeToolbarClicked();
            }
        });
    }

    /**
     * Clears the controller's view field and both listeners; a second call throws because target
     * is already null.
     */
    @Override
    public void unbind() {
        InRideDestinationsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        addDestinationButton.setOnClickListener(null);
        addDestinationButton = null;
        closeToolbarView.setOnClickListener(null);
        closeToolbarView = null;
    }
}
