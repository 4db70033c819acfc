/*
 * Runs on the UI thread with an icon already prepared and places a marker on the fragment's
 * GoogleMap for the drivers in its drivers list. The predicate driver.location != null passes over
 * drivers without a location, and every marker added is appended to driverMarkers.
 */
package ir.miriza.android.maptest.ui.fragments;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import ir.miriza.android.maptest.models.entities.Driver;

import rx.Observable;

class RideFragment$4$1 implements Runnable {
    final BitmapDescriptor val$icon;
    final RideFragment$4 this$1;

    RideFragment$4$1(RideFragment$4 rideFragment$4, BitmapDescriptor bitmapDescriptor) {
        this.this$1 = rideFragment$4;
        this.val$icon = bitmapDescriptor;
    }

    @Override // java.lang.Runnable
    public void run() {
        Observable.a((Object) this.this$1.this$0.drivers)
                .a(driverList -> Observable.a((List<Driver>) driverList))
                .a(driver -> driver.location != null)
                .b(driver -> addDriverMarker(this.val$icon, driver));
    }

    final void addDriverMarker(BitmapDescriptor bitmapDescriptor, Driver driver) {
        // An anchor of (0.5, 0.5) centres the icon on the driver's position instead of the default
        // bottom-centre point.
        Marker marker = this.this$1.this$0.googleMap.addMarker(new MarkerOptions().position(new LatLng(driver.location.latitude, driver.location.longitude)).icon(bitmapDescriptor).anchor(0.5f, 0.5f));
        this.this$1.this$0.driverMarkers.add(marker);
    }
}
