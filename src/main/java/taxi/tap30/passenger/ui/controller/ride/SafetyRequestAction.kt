/*
 * Runs four screen steps in order: the safety request through support info, the support call, the
 * GPS dialog if GPS is disabled, then the back press.
 */
package taxi.tap30.passenger.ui.controller.ride

class SafetyRequestAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.supportInfo.requestSafety()
        screen.callSupport()
        screen.showGpsDialogIfDisabled()
        screen.pressBackOnActivity()
    }
}
