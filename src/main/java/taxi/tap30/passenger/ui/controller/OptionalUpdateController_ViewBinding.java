/*
 * Connects an OptionalUpdateController to its layout. It stores the message text view in the
 * controller and wires the remind-me-later and confirm buttons to onLaterClicked and
 * onUpdateClicked. The button views are kept in this object so unbind can remove their listeners.
 * unbind also clears the controller's field and can run only once.
 */
package taxi.tap30.passenger.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class OptionalUpdateController_ViewBinding implements Unbinder {
    public OptionalUpdateController target;

    /**
     * Held only so unbind can detach the click listener, since the controller has no field for
     * this view.
     */
    public View remindMeLaterButton;

    public View confirmButton;

    public OptionalUpdateController_ViewBinding(OptionalUpdateController target, View source) {
        this.target = target;

        target.messageTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_update_message, "field 'messageTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_update_remind_me_later, "method 'onLaterClicked'");
        remindMeLaterButton = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a quick
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLaterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_update_confirm, "method 'onUpdateClicked'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OptionalUpdateController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTextView = null;

        // Removing the listeners means the views no longer reach the controller through the
        // anonymous listener classes.
        remindMeLaterButton.setOnClickListener(null);
        remindMeLaterButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
