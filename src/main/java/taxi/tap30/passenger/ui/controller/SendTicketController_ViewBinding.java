/*
 * Binds SendTicketController's description input, title and date texts, progress layout, root
 * layout, toolbar and scroll view, plus a submit button whose clicks call onSubmitClicked. The
 * submit view is looked up once, cast into the controller's SmartButton field and kept here as
 * submitButtonView. Keeping it lets unbind remove its listener after nulling the controller's
 * eight fields.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.LockableScrollView;
import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

public final class SendTicketController_ViewBinding implements Unbinder {
    public SendTicketController target;

    public View submitButtonView;

    public SendTicketController_ViewBinding(final SendTicketController target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editText'", EditText.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'titleTextView'", TextView.class);
        // The combined description covers both uses of this view in any failure message.
        submitButtonView = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitClicked'");
        // castView throws if the submit view is not a SmartButton.
        target.submitButton = Utils.castView(submitButtonView, R.id.submitButton, "field 'submitButton'", SmartButton.class);
        // The debouncing listener filters rapid repeated clicks before they reach onSubmitClicked.
        submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClicked();
            }
        });
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", FrameLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
        target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancyToolbar, "field 'fancyToolbar'", Toolbar.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'dateTextView'", TextView.class);
        // The scroll view must be a LockableScrollView, not any ScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockableScrollView.class);
    }

    @Override
    public void unbind() {
        SendTicketController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check.
        this.target = null;

        target.editText = null;
        target.titleTextView = null;
        target.submitButton = null;
        target.progressLayout = null;
        target.rootLayout = null;
        target.fancyToolbar = null;
        target.dateTextView = null;
        target.scrollView = null;

        // The listener captured target, so it is removed before submitButtonView is dropped.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
