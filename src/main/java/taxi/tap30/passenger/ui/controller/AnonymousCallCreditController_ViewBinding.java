/*
 * Connects an AnonymousCallCreditController to the views inside a given source view. The
 * constructor looks up five text views, a root layout and a LoadableButton by resource id and
 * stores them in the controller's fields. It also attaches click forwarding to three buttons.
 * unbind undoes both steps and works only once, since nulling this.target marks the binding as
 * released.
 */
package taxi.tap30.passenger.ui.controller;

import binder.OnClickAction;
import binder.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.LoadableButton;

public final class AnonymousCallCreditController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public AnonymousCallCreditController target;

  /**
   * Kept apart from target.requestButton so unbind can still detach the click listener after
   * nulling the controller's fields.
   */
  public View requestButtonView;

  public View backButtonView;

  public View increaseCreditButtonView;

  public AnonymousCallCreditController_ViewBinding(AnonymousCallCreditController target,
      View source) {
    this.target = target;

    View view;
    target.anonymousCostTextView = ViewFinder.findRequiredViewAsType(source, R.id.textview_ac_accost, "field 'anonymousCostTextView'", TextView.class);
    target.creditTextView = ViewFinder.findRequiredViewAsType(source, R.id.textview_ac_credit, "field 'creditTextView'", TextView.class);
    target.rideCostTextView = ViewFinder.findRequiredViewAsType(source, R.id.textview_ac_ridecost, "field 'rideCostTextView'", TextView.class);
    target.messageTextView = ViewFinder.findRequiredViewAsType(source, R.id.textview_ac_message, "field 'messageTextView'", TextView.class);
    target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.textview_ac_title, "field 'titleTextView'", TextView.class);
    target.rootLayout = ViewFinder.findRequiredViewAsType(source, R.id.constraintLayout_ac_root, "field 'rootLayout'", ConstraintLayout.class);
    // The request button both fills a field and takes a click handler, so it is fetched once as a
    // plain View, then cast for the field and reused for the listener.
    view = ViewFinder.findRequiredView(source, R.id.btn_request_ride_no_ac, "field 'requestButton' and method 'onIngoreAnonymousCallClicked'");
    target.requestButton = ViewFinder.castView(view, R.id.btn_request_ride_no_ac, "field 'requestButton'", LoadableButton.class);
    requestButtonView = view;
    // The callback reads the constructor's target parameter, not this.target, so it keeps reaching
    // the controller until unbind removes the listener.
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.onIngoreAnonymousCallClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_ac_back, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_ac_increase_credit, "method 'onIncreaseCreditClicked'");
    increaseCreditButtonView = view;
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.onIncreaseCreditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnonymousCallCreditController target = this.target;
    // A second unbind call throws here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anonymousCostTextView = null;
    target.creditTextView = null;
    target.rideCostTextView = null;
    target.messageTextView = null;
    target.titleTextView = null;
    target.rootLayout = null;
    target.requestButton = null;

    // Removing each listener drops the anonymous classes that still reference the controller and
    // this binding.
    requestButtonView.setOnClickListener(null);
    requestButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    increaseCreditButtonView.setOnClickListener(null);
    increaseCreditButtonView = null;
  }
}
