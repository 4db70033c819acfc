/*
 * Connects a LoginController to its inflated layout. The constructor looks up six views under the
 * given root and stores them in the controller's fields, and unbind clears those same fields. A
 * binding can be unbound only once: unbind drops its reference to the controller first, so a
 * second call finds it null and throws.
 */
package taxi.tap30.passenger.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

public final class LoginController_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Once it is null, the binding is used up.
     */
    public LoginController target;

    public LoginController_ViewBinding(LoginController target, View source) {
        this.target = target;

        // Each lookup is required. If an id is missing under source, or the view has another type,
        // findRequiredViewAsType throws, and its message carries the quoted field name.
        target.signInPhoneNumberSmartButton = (SmartButton)Utils.findRequiredViewAsType(source, R.id.smartbutton_signinphonenumber, "field 'signInPhoneNumberSmartButton'", SmartButton.class);
        target.phoneNumberEditText = (EditText)Utils.findRequiredViewAsType(source, R.id.edittext_signinphonenumber_number, "field 'phoneNumberEditText'", EditText.class);
        target.progressLayout = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.framelayout_signinphonenumber_progress, "field 'progressLayout'", FrameLayout.class);
        target.rootLayout = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.layout_login_root, "field 'rootLayout'", FrameLayout.class);
        target.firstLanTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_login_firstlanguage, "field 'firstLanTextView'", TextView.class);
        target.secondLanTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.textview_login_secondlanguage, "field 'secondLanTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The controller is read into a local so its fields can still be cleared after this.target
        // is nulled. A repeated call then fails at the check instead of touching the controller
        // again.
        LoginController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signInPhoneNumberSmartButton = null;
        target.phoneNumberEditText = null;
        target.progressLayout = null;
        target.rootLayout = null;
        target.firstLanTextView = null;
        target.secondLanTextView = null;
    }
}
