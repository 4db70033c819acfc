/*
 * Looks up the plate-code and city-code TextViews under a root view and assigns them to a
 * GarleRenView's fields, then clears those fields and the target reference on unbind.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class LicencePlateView_ViewBinding implements Unbinder {
    public GarleRenView target;

    public LicencePlateView_ViewBinding(GarleRenView garleRenView) {
        // Uses the target itself as the root for the view lookups.
        this(garleRenView, garleRenView);
    }

    public LicencePlateView_ViewBinding(GarleRenView garleRenView, View view) {
        this.target = garleRenView;
        // The quoted field name is used in the error Butter Knife raises if the view is missing or
        // of the wrong type.
        garleRenView.plateCode = Utils.findRequiredViewAsType(view, R.id.plate_code, "field 'plateCode'", TextView.class);
        garleRenView.cityCode = Utils.findRequiredViewAsType(view, R.id.city_code, "field 'cityCode'", TextView.class);
    }

    @Override
    public void unbind() {
        GarleRenView garleRenView = this.target;
        // The target is nulled below, so a second unbind call fails here.
        if (garleRenView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        garleRenView.plateCode = null;
        garleRenView.cityCode = null;
    }
}
