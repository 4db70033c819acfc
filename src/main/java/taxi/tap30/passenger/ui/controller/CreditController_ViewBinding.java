/*
 * Connects a CreditController to its layout. Thirteen views are looked up into the controller's
 * fields, and three views get click handlers calling onPayClicked, onAddTipClicked and
 * onEditTipClicked. The clickable views are also kept in this binding's own fields, because unbind
 * needs them to remove the listeners after the controller's fields are nulled. Until construction
 * the controller's fields stay unset, and unbind may run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.CreditEditText;
import taxi.tap30.passenger.ui.widget.LoadableButton;
import taxi.tap30.passenger.ui.widget.TutorialView;

public final class CreditController_ViewBinding implements Unbinder {
  public CreditController target;

  /**
   * Same view as target.paymentSmartButton, held so unbind can still detach the pay listener after
   * that field is nulled.
   */
  public View paymentSmartButtonView;

  /**
   * The add and edit tip buttons have no controller field, so these two references are the only
   * way unbind can clear their listeners.
   */
  public View addTipView;

  public View editTipView;

  public CreditController_ViewBinding(final CreditController target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // another type, so layout and field types must stay in step.
    target.currentCreditTextView = Utils.findRequiredViewAsType(source, R.id.creditTextView, "field 'currentCreditTextView'", TextView.class);
    target.creditEditText = Utils.findRequiredViewAsType(source, R.id.creditAmountEditText, "field 'creditEditText'", CreditEditText.class);
    target.creditToolbar = Utils.findRequiredViewAsType(source, R.id.creditToolbar, "field 'creditToolbar'", Toolbar.class);
    // Found untyped first because this one view is both a field and a click target; castView then
    // checks that it is a LoadableButton.
    view = Utils.findRequiredView(source, R.id.paymentSmartButton, "field 'paymentSmartButton' and method 'onPayClicked'");
    target.paymentSmartButton = Utils.castView(view, R.id.paymentSmartButton, "field 'paymentSmartButton'", LoadableButton.class);
    paymentSmartButtonView = view;
    // The debouncing listener collapses rapid repeat taps into a single onPayClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
    target.creditIncreaseAmount = Utils.findRequiredViewAsType(source, R.id.creditIncreaseAmount, "field 'creditIncreaseAmount'", CreditIncreaseAmount.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.creditRootLayout, "field 'rootLayout'", ViewGroup.class);
    target.creditTutorialView = Utils.findRequiredViewAsType(source, R.id.creditTutorialView, "field 'creditTutorialView'", TutorialView.class);
    target.creditHeaderHistoryButton = Utils.findRequiredViewAsType(source, R.id.creditHeaderHistoryButton, "field 'creditHeaderHistoryButton'", MaterialButton.class);
    target.gallaRoAddTipLayout = Utils.findRequiredViewAsType(source, R.id.gallaRoAddTipLayout, "field 'gallaRoAddTipLayout'", FrameLayout.class);
    target.gallaRoEditTipLayout = Utils.findRequiredViewAsType(source, R.id.gallaRoEditTipLayout, "field 'gallaRoEditTipLayout'", ConstraintLayout.class);
    target.gallaRoCurrentTipText = Utils.findRequiredViewAsType(source, R.id.gallaRoCurrentTipText, "field 'gallaRoCurrentTipText'", TextView.class);
    target.gallaRoTipContainer = Utils.findRequiredViewAsType(source, R.id.gallaRoTipContainer, "field 'gallaRoTipContainer'", ConstraintLayout.class);
    target.creditAmountNeedsToCharge = Utils.findRequiredViewAsType(source, R.id.creditAmountNeedsToCharge, "field 'creditAmountNeedsToCharge'", TextView.class);
    // Only a click handler is bound here, and the description names the method so a missing id
    // reports which handler failed.
    view = Utils.findRequiredView(source, R.id.gallaRoAddTipButton, "method 'onAddTipClicked'");
    addTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallaRoEditTipButton, "method 'onEditTipClicked'");
    editTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreditController target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCreditTextView = null;
    target.creditEditText = null;
    target.creditToolbar = null;
    target.paymentSmartButton = null;
    target.creditIncreaseAmount = null;
    target.rootLayout = null;
    target.creditTutorialView = null;
    target.creditHeaderHistoryButton = null;
    target.gallaRoAddTipLayout = null;
    target.gallaRoEditTipLayout = null;
    target.gallaRoCurrentTipText = null;
    target.gallaRoTipContainer = null;
    target.creditAmountNeedsToCharge = null;

    // Listeners go after the fields. Each anonymous listener captures the controller, so leaving
    // them attached would keep it reachable from the views.
    paymentSmartButtonView.setOnClickListener(null);
    paymentSmartButtonView = null;
    addTipView.setOnClickListener(null);
    addTipView = null;
    editTipView.setOnClickListener(null);
    editTipView = null;
  }
}
