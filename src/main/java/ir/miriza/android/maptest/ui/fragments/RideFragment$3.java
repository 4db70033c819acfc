/*
 * Moves the ride map's camera when a location request ends. Each failure callback, and each
 * received location that is still wanted, gathers whichever of the fragment's driver, source and
 * destination markers exist into a LatLngBounds.Builder and fits the camera to that box, adding
 * the received location when there is one. The animate flag and trip state captured at
 * construction decide whether a late location is still used and whether the fragment's location
 * loading indicator is switched off afterwards.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import ir.miriza.android.maptest.core.controllers.CallController;

import rx.Observable;
import rx.functions.Action1;

class RideFragment$3 implements LocationTask.Callback {
    final boolean val$animate;
    final int val$state;
    final RideFragment this$0;

    RideFragment$3(RideFragment rideFragment, boolean animate, int state) {
        this.this$0 = rideFragment;
        this.val$animate = animate;
        this.val$state = state;
    }

    // Collects the positions of the driver, source and destination markers that exist.
    private void collectMarkerBounds(Action1<LatLngBounds.Builder> onBoundsReady) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Observable.a(new String[]{"driver_marker", "source_marker", "destination_marker"})
                .d(this.this$0.namedMarkers::get)
                .b(RideFragment$3::isMarkerPresent)
                .d(Marker::getPosition)
                .a(builder::include, throwable -> { }, () -> deliverBounds(onBoundsReady, builder));
    }

    static Boolean isMarkerPresent(Marker marker) {
        return Boolean.valueOf(marker != null);
    }

    static void deliverBounds(Action1 onBoundsReady, LatLngBounds.Builder builder) {
        onBoundsReady.call(builder);
    }

    /**
     * This value is passed as the width argument of newLatLngBounds, not as padding: a root layout
     * 1080 px wide gives a box 918 px wide.
     */
    private int getCameraPaddingWidth() {
        return (int) (this.this$0.mRootLayout.getWidth() * 0.85d);
    }

    /**
     * Gives the vertical size of the box. It takes the window distance from the address
     * container's top to the trip info widget's top, subtracts the address bar's filled height,
     * adds the widget's empty height, scales the result by 0.7, and never goes below half the root
     * width. Example: tops at 200 and 1500, filled 300 and empty 100 give 1100, then 770, which
     * beats 540 for a 1080 px root.
     */
    private int getMapHeight() {
        int[] topBarLocation;
        int[] bottomBarLocation;
        topBarLocation = new int[2];
        bottomBarLocation = new int[2];
        this.this$0.mAddressContainer.getLocationInWindow(topBarLocation);
        this.this$0.mTripInfoWidget.getLocationInWindow(bottomBarLocation);
        int height = ((bottomBarLocation[1] - topBarLocation[1]) - this.this$0.mAddressBarLayout.getFilledHeight()) + this.this$0.mTripInfoWidget.getEmptyHeight();
        c.a.a_2.a("getMapHeight: #FIX21 bottomBarCoors=%d topBarCoors=%d mAddressBarLayout.filled=%d mTripInfoWidget.empty=%d", Integer.valueOf(bottomBarLocation[1]), Integer.valueOf(topBarLocation[1]), Integer.valueOf(this.this$0.mAddressBarLayout.getFilledHeight()), Integer.valueOf(this.this$0.mTripInfoWidget.getEmptyHeight()));
        return Math.max((int) (height * 0.7d), (int) (this.this$0.mRootLayout.getWidth() * 0.5d));
    }

    @Override
    public void onLocationUnavailable() {
        defaultAnimateCamera();
        if (this.val$animate) {
            this.this$0.setLocationLoading2(false);
        }
    }

    @Override
    public void onLocationFailed() {
        defaultAnimateCamera();
        // Only animated requests turn the loading indicator off.
        if (this.val$animate) {
            this.this$0.setLocationLoading2(false);
        }
    }

    private void defaultAnimateCamera() {
        c.a.a_2.a("defaultAnimateCamera: ");
        collectMarkerBounds(this::animateToBounds);
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no point has been included,
     * which happens here when none of the three markers exists. The retry adds CallController's
     * last location so the box holds at least one point.
     */
    final void animateToBounds(LatLngBounds.Builder builder) {
        try {
            this.this$0.animateCameraUpdate(CameraUpdateFactory.newLatLngBounds(builder.build(), getCameraPaddingWidth(), getMapHeight(), 16));
        } catch (IllegalStateException unused) {
            c.a.a_2.c("defaultAnimateCamera: using default location.");
            builder.include(new LatLng(CallController.lastLocation.getLatitude(), CallController.lastLocation.getLongitude()));
            this.this$0.animateCameraUpdate(CameraUpdateFactory.newLatLngBounds(builder.build(), getCameraPaddingWidth(), getMapHeight(), 16));
        }
    }

    @Override
    public void onLocationReceived(Location location, boolean shouldMove) {
        c.a.a_2.a("requestMoveToCurrentLocation -> registerLocationTask :: #FIX21 called");
        if (this.val$animate) {
            // An animated request is dropped if loading was cancelled in the meantime or if the
            // trip state differs from the one at request time. A non-animated request moves the
            // camera only when the callback's shouldMove is true.
            if (!this.this$0.isLocationLoading || this.this$0.tripState != this.val$state) {
                return;
            }
        } else if (!shouldMove) {
            return;
        }
        collectMarkerBounds(builder -> moveToLocation(location, this.val$animate, builder));
    }

    final void moveToLocation(Location location, boolean animate, LatLngBounds.Builder builder) {
        builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        // The last argument of newLatLngBounds is the padding in pixels, here 16.
        this.this$0.animateCameraUpdate(CameraUpdateFactory.newLatLngBounds(builder.build(), getCameraPaddingWidth(), getMapHeight(), 16));
        if (animate) {
            this.this$0.setLocationLoading2(false);
        }
    }
}
