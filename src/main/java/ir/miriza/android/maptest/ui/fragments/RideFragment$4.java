/*
 * Prepares the driver marker icon, then hands it to RideFragment$4$1 on the activity's UI thread,
 * where GoogleMap calls must be made.
 */
package ir.miriza.android.maptest.ui.fragments;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import ir.miriza.android.maptest.config.Tap30App;

import taxi.tap30.passenger.R;

class RideFragment$4 implements Runnable {
    final RideFragment this$0;

    RideFragment$4(RideFragment rideFragment) {
        this.this$0 = rideFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        BitmapDescriptor icon;
        try {
            // Any exception while building the icon from the configured map icon URL falls back to
            // the bundled map_car_v3 drawable, so marker placement still goes ahead.
            icon = BitmapDescriptorFactory.fromBitmap(com.e.b.u.a(this.this$0.getActivity()).a(Tap30App.getInstance().getConfig().getMapIconURL()).a(R.dimen.map_marker_icon_width, R.dimen.map_marker_icon_width).d().b(R.drawable.map_car_v3).a(R.drawable.map_car_v3).e());
        } catch (Exception unused) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.map_car_v3);
        }
        this.this$0.attachedActivity.runOnUiThread(new RideFragment$4$1(this, icon));
    }
}
