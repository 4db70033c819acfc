/*
 * Waits for the trip info widget's first global layout and unregisters itself so it fires only
 * once, then calls the fragment's onMapLoaded 500 ms later through a Handler on the current
 * thread's looper.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.os.Handler;
import android.view.ViewTreeObserver;

class RideFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final RideFragment this$0;

    RideFragment$1(RideFragment rideFragment) {
        this.this$0 = rideFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.this$0.mTripInfoWidget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new Handler().postDelayed(this::notifyMapLoaded, 500L);
    }

    final void notifyMapLoaded() {
        this.this$0.onMapLoaded();
    }
}
