/*
 * Binds the single container view group of a PreRequestController's layout and clears it again on
 * unbind, which throws if called a second time.
 */
package taxi.tap30.passenger.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class PreRequestController_ViewBinding implements Unbinder {
    public PreRequestController target;

    public PreRequestController_ViewBinding(PreRequestController target, View source) {
        this.target = target;

        // A missing container id, or a view that is not a ViewGroup, throws during binding.
        target.container = (ViewGroup)Utils.findRequiredViewAsType(source, R.id.framelayout_pre_request_container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PreRequestController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
