/*
 * Binds the sign-up form, the progress overlay and the root layout from an inflated view into
 * SignUpController's fields, each cast to its declared type. unbind nulls those fields and the
 * target reference, so a second call throws IllegalStateException.
 */
package taxi.tap30.passenger.ui.controller;

import viewbinding.ViewBindingUtils;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.SignUpView;

public final class SignUpController_ViewBinding implements Unbinder {
    public SignUpController target;

    public SignUpController_ViewBinding(SignUpController target, View source) {
        this.target = target;

        target.signUpView = ViewBindingUtils.findRequiredViewAsType(source, R.id.signupview_signup, "field 'signUpView'", SignUpView.class);
        target.progressLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.framelayout_signup_progress, "field 'progressLayout'", FrameLayout.class);
        target.rootLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.framelayout_signup_root, "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SignUpController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signUpView = null;
        target.progressLayout = null;
        target.rootLayout = null;
    }
}
