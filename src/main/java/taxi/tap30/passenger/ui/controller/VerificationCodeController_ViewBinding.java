/*
 * Copies six views from the verification code layout into the controller's fields: the countdown
 * text, the send button, the incorrect-number text, a progress frame, the explanation text and the
 * root frame. It holds the controller only until unbind, which nulls its own reference and then
 * the six fields. Calling unbind a second time throws IllegalStateException. No click listeners
 * are set here.
 */
package taxi.tap30.passenger.ui.controller;

import internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

public final class VerificationCodeController_ViewBinding implements Unbinder {
  public VerificationCodeController target;

  public VerificationCodeController_ViewBinding(VerificationCodeController target, View source) {
    // Kept so that unbind can clear the same controller's fields later.
    this.target = target;

    target.countDownTimerTextView = Utils.findRequiredViewAsType(source, R.id.textview_signinverificationcode_countdouwntimer, "field 'countDownTimerTextView'", TextView.class);
    target.sendCodeSmartButton = Utils.findRequiredViewAsType(source, R.id.smartbutton_signinverificationcode, "field 'sendCodeSmartButton'", SmartButton.class);
    target.inCorrectNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_signinverificationcode_incorrectnumber, "field 'inCorrectNumberTextView'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_signinverificationcode_progress, "field 'progressLayout'", FrameLayout.class);
    target.verificationExplainTextView = Utils.findRequiredViewAsType(source, R.id.textview_signinverificationcode_explain, "field 'verificationExplainTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_verification_root, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VerificationCodeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields and worked on through the local copy, so any later call fails at
    // the guard above.
    this.target = null;

    target.countDownTimerTextView = null;
    target.sendCodeSmartButton = null;
    target.inCorrectNumberTextView = null;
    target.progressLayout = null;
    target.verificationExplainTextView = null;
    target.rootLayout = null;
  }
}
