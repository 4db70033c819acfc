/*
 * Launches the speech intent for a result tagged with speechRequestCode.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

class StartPickerAction(private val screen: SelectNewDestinationScreen) : () -> Unit {
    override fun invoke() {
        try {
            screen.startActivityForResult(screen.getSpeechIntent(), screen.speechRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
