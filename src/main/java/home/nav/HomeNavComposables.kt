/*
 * Supplies the content for three home destinations, each reading its arguments from the back-stack
 * entry before handing them to a nested graph. Two parse a JSON string under "args" with Gson; the
 * third reads a plain service code. Results are remembered, keyed on the raw string, so parsing
 * reruns only when that string changes.
 */
package home.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import riderequest.navgraph.RideRequestNavGraph
import ridepreviewscreen.RidePreviewNavGraph
import ridepreview.previewsettings.RidePreviewSettingsGraph
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import app.theme2.GalrotixTheme as AppTheme

internal object HomeNavComposables {

    internal val homeLambda1: @Composable() (
        AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) =
        {
            val rideRequestNto = remember(key1 = it.arguments?.getString("args")) {
                // A missing args string yields null, which RideRequestNavGraph receives as is.
                it.arguments?.getString("args")?.let {
                    // The inner it is the JSON string, shadowing the back-stack entry.
                    Gson().fromJson(it, RideRequestNto::class.java)
                }
            }
            RideRequestNavGraph(rideRequestNto = rideRequestNto)
        }

    internal val homeLambda2: @Composable() (
        AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) =
        {
            val ridePreviewNavData = remember(key1 = it.arguments?.getString("args")) {
                // This route requires args: a missing value stays null and the !! below throws
                // NullPointerException.
                it.arguments?.getString("args")?.let {
                    Gson().fromJson(it, RidePreviewRequestData::class.java)
                }
            }
            RidePreviewNavGraph(ridePreviewNavData!!)
        }

    internal val homeLambda3: @Composable() (
        AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) =
        {
            val selectedServiceCode = remember(key1 = it.arguments?.getString("selectedServiceKey")) {
                // selectedServiceKey must be present, since the !! when building the graph throws
                // on null.
                it.arguments?.getString("selectedServiceKey")
            }
            RidePreviewSettingsGraph(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppTheme.colors.surface.primary)
                    .statusBarsPadding(),
                selectedServiceKey = selectedServiceCode!!
            )
        }
}
