/*
 * Binds views of the ride cancellation layout to a CancelRideController and wires its two buttons.
 * The constructor looks up each required view by id and stores four of them as controller fields.
 * It also keeps the cancel and return buttons so unbind can detach their click listeners. Each
 * click goes through a debouncing listener to onRideCancel or onBackPressed. unbind nulls
 * everything and succeeds only once per binding.
 */
package taxi.tap30.passenger.feature.ride.cancellation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.R;

public final class CancelRideController_ViewBinding implements Unbinder {
    public CancelRideController target;
    public View cancelButtonView;
    public View returnButtonView;

    public class cancelRideButtonlambda extends DebouncingOnClickListener {
        public final CancelRideController controller;

        public cancelRideButtonlambda(CancelRideController cancelRideController) {
            this.controller = cancelRideController;
        }

        @Override
        public void doClick(View view) {
            this.controller.onRideCancel();
        }
    }

    public static final class returnButtonlambda extends DebouncingOnClickListener {
        public final CancelRideController controller;

        public returnButtonlambda(CancelRideController cancelRideController) {
            this.controller = cancelRideController;
        }

        @Override
        public void doClick(View view) {
            this.controller.onBackPressed();
        }
    }

    public CancelRideController_ViewBinding(CancelRideController cancelRideController, View view) {
        this.target = cancelRideController;
        cancelRideController.questionRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_cancelride_q_and_a, "field 'questionRecyclerView'", RecyclerView.class);
        cancelRideController.rootLayout = Utils.findRequiredViewAsType(view, R.id.linearlayout_cancelride_rootlayout, "field 'rootLayout'", LinearLayout.class);
        // The cancel button serves as both a field and a click handler, so it is looked up once
        // and cast separately. The description string names both for the error message if the view
        // is absent.
        View findRequiredView = Utils.findRequiredView(view, R.id.button_cancelride_cancel, "field 'cancelRideButton' and method 'onRideCancel'");
        cancelRideController.cancelRideButton = Utils.castView(findRequiredView, R.id.button_cancelride_cancel, "field 'cancelRideButton'", PrimaryButton.class);
        this.cancelButtonView = findRequiredView;
        findRequiredView.setOnClickListener(new cancelRideButtonlambda(cancelRideController));
        cancelRideController.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_cancel_ride, "field 'toolbar'", Toolbar.class);
        // The return button is only wired to a click handler and not stored on the controller, so
        // the binding keeps it for unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.button_cancelride_return, "method 'onBackPressed'");
        this.returnButtonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new returnButtonlambda(cancelRideController));
    }

    @Override
    public void unbind() {
        CancelRideController cancelRideController = this.target;
        // Clearing target first marks the binding as unbound, so a second call falls through to
        // the exception below.
        if (cancelRideController != null) {
            this.target = null;
            cancelRideController.questionRecyclerView = null;
            cancelRideController.rootLayout = null;
            cancelRideController.cancelRideButton = null;
            cancelRideController.toolbar = null;
            // Removing the listeners drops the views' references to the listener objects, which
            // hold the controller.
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            this.returnButtonView.setOnClickListener(null);
            this.returnButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
