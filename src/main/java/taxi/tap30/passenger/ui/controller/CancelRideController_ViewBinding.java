/*
 * Connects CancelRideController to its layout. It stores the recycler and root layout in the
 * controller's public fields and wires the return and cancel buttons to onBackPressed and
 * onRideCancel. The two button views are kept so unbind can later remove their listeners. unbind
 * then drops every reference and may run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class CancelRideController_ViewBinding implements Unbinder {
    private CancelRideController controller;
    private View cancelButton;
    private View returnButton;

    public CancelRideController_ViewBinding(final CancelRideController cancelRideController, View view) {
        this.controller = cancelRideController;
        // Each required lookup throws if the id is missing or has the wrong type, so the
        // controller's fields are never left half bound by a successful constructor.
        cancelRideController.questionRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerview_cancelride_q_and_a, "field 'questionRecyclerView'", RecyclerView.class);
        cancelRideController.rootLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.linearlayout_cancelride_rootlayout, "field 'rootLayout'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.button_cancelride_return, "method 'onBackPressed'");
        this.returnButton = findRequiredView;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap on return does not run onBackPressed twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cancelRideController.onBackPressed();
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.button_cancelride_cancel, "method 'onRideCancel'");
        this.cancelButton = findRequiredView;
        // The same debouncing applies to the cancel button and limits rapid repeated calls to
        // onRideCancel.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cancelRideController.onRideCancel();
            }
        });
    }

    @Override
    public void unbind() {
        CancelRideController cancelRideController = this.controller;
        if (cancelRideController == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing controller first makes a second unbind throw before any field is touched.
        this.controller = null;
        cancelRideController.questionRecyclerView = null;
        cancelRideController.rootLayout = null;
        // Listeners are removed before the button references are dropped, so the buttons stop
        // calling into the controller.
        this.returnButton.setOnClickListener(null);
        this.returnButton = null;
        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;
    }
}
