/*
 * Binds the Play services update screen. It looks up the message text and the confirm button,
 * stores them in the controller's fields, and wires the confirm and close-app buttons to the
 * controller's click methods through debouncing listeners. unbind clears the fields and listeners
 * and works once; a second call throws IllegalStateException.
 */
package taxi.tap30.passenger.ui.controller;

import internal.DebouncingOnClickListener;
import internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class UpdateGooglePlayServiceController_ViewBinding implements Unbinder {
  public UpdateGooglePlayServiceController target;

  public View confirmView;

  public View closeAppView;

  public UpdateGooglePlayServiceController_ViewBinding(final UpdateGooglePlayServiceController target, View source) {
    this.target = target;

    View view;
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textview_googleplayservice_message, "field 'messageTextView'", TextView.class);
    // One view acts as both the updateButton field and a click target, so it is found once, cast
    // for the field, and kept as confirmView for unbind.
    view = Utils.findRequiredView(source, R.id.button_update_googleplayservice_confirm, "field 'updateButton' and method 'onConfirmUpdateClicked'");
    target.updateButton = Utils.castView(view, R.id.button_update_googleplayservice_confirm, "field 'updateButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmUpdateClicked();
      }
    });
    // The close-app button is only a click target with no field, so its view is held just so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.button_googleplayservice_closeapp, "method 'onCloseAppClicked'");
    closeAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAppClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateGooglePlayServiceController target = this.target;
    // target is nulled at the end of this method, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTextView = null;
    target.updateButton = null;

    // Removing the listeners stops the views from calling into the controller after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeAppView.setOnClickListener(null);
    closeAppView = null;

    this.target = null;
  }
}
