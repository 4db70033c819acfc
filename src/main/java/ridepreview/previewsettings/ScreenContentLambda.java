/*
 * Adapts a two-argument callback into a call to ScreenContentKt.onOptionClick. The package type,
 * navigation state, both navigation controllers and the settings view model are fixed at
 * construction and passed along on every tap, together with the tapped index and options.
 */
package ridepreview.previewsettings;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

import deliverydetail.DeliveryPackageDetailOptions;

import deliverytype.PackageType;

// Forwards the (index, options) callback to ScreenContentKt with the captured state.
public final class ScreenContentLambda implements Function2 {
    public final PackageType scope;
    public final NavigationState state;
    public final NavHostController navController;
    public final RidePreviewSettingsViewModel events;
    public final NavHostController parentNavController;

    public ScreenContentLambda(PackageType scope, NavigationState state, NavHostController navController, RidePreviewSettingsViewModel events, NavHostController parentNavController) {
        this.scope = scope;
        this.state = state;
        this.navController = navController;
        this.events = events;
        this.parentNavController = parentNavController;
    }

    @Override
    public final Object invoke(Object index, Object options) {
        // The raw arguments are cast unchecked, so invoking with anything but an Integer and a
        // DeliveryPackageDetailOptions throws ClassCastException.
        return ScreenContentKt.onOptionClick(this.scope, this.state, this.navController, this.events, this.parentNavController, (Integer) index, (DeliveryPackageDetailOptions) options);
    }
}
