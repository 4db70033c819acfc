/*
 * Binds PaymentGatewaysController's gateway list and title, and routes clicks on the root view to
 * onBackgroundClicked. The constructor looks up the required views and keeps the clicked view in
 * backgroundView so that unbind can remove its listener. unbind then clears both fields on the
 * controller.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class PaymentGatewaysController_ViewBinding implements Unbinder {
    public PaymentGatewaysController target;

    public View backgroundView;

    public PaymentGatewaysController_ViewBinding(final PaymentGatewaysController target, View source) {
        this.target = target;

        target.gatewaysContainerView = Utils.findRequiredViewAsType(source, R.id.gatewaysContainerView, "field 'gatewaysContainerView'", LinearLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Looked up as a plain View because only its click is used; the controller has no field
        // for it.
        backgroundView = Utils.findRequiredView(source, R.id.root_view, "method 'onBackgroundClicked'");
        // The debouncing listener filters rapid repeated clicks. It also holds target, which is
        // why unbind must remove it.
        backgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackgroundClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentGatewaysController target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gatewaysContainerView = null;
        target.titleTextView = null;

        // Removing the listener drops the view's reference to the controller that the anonymous
        // listener captured.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}
