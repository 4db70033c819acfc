package ridepreviewscreen

import app.navigator.SollafenNavigator as AppNavigator

/**
 * Exposes the back-stack pop as a no-argument callback for the navigator.
 */
class PopBackStackAction(private  val appNavigator : AppNavigator) : ()-> Unit {
    override fun invoke() {
        RidePreviewNavGraphContent.popBackStack(appNavigator)
    }
}
