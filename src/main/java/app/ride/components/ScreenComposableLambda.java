/*
 * Holds the objects needed to draw the ride map layer, including a MutableState and an int of
 * flags. As a two-argument function, it forwards them with the call's Composer and int to
 * RideMapLayerKt.renderRideMapLayer and returns that result.
 */
package app.ride.components;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.map.route.PickupRouteViewModel;

import app.ride.ui3.RideViewModel;

import kotlin.jvm.functions.Function2;

import ridemap.RideMapPresenter;

import ride.map.RideMapSetupInitializer;

import ride.map.camera.RideMapCameraViewModel;

public final class ScreenComposableLambda implements Function2 {
    public final RideMapSetupInitializer flowManager;
    public final Activity activity;
    public final RideMapPresenter uiState;
    public final RideViewModel theme;
    public final RideMapCameraViewModel viewModel;
    public final PickupRouteViewModel analytics;
    public final MutableState isVisible;
    /**
     * Fixed when constructed and passed through unchanged, separately from the per-call int.
     */
    public final int flags;

    public ScreenComposableLambda(RideMapSetupInitializer flowManager, Activity activity, RideMapPresenter uiState, RideViewModel theme, RideMapCameraViewModel viewModel, PickupRouteViewModel analytics, MutableState isVisible, int flags) {
        this.flowManager = flowManager;
        this.activity = activity;
        this.uiState = uiState;
        this.theme = theme;
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.isVisible = isVisible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer; any other type fails its cast, and a null
        // obj2 throws NullPointerException on intValue.
        return RideMapLayerKt.renderRideMapLayer(flowManager, activity, uiState, theme, viewModel, analytics, isVisible, flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
