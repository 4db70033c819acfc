/*
 * Responds to the search being opened by starting the screen's speech recognition.
 */
package taxi.tap30.passenger.feature.home.ride.request

private class OnSearchOpened(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.launchSpeechRecognition()
    }
}
