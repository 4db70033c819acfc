package taxi.tap30.passenger.ui.controller.ride

/**
 * Shares text.
 */
internal class ShareRideTextHandler(private val screen: InRideLegacyScreen) :
    Function1<String, Unit> {

    /**
     * The text goes to the screen unchanged, even when it is empty.
     */
    override fun invoke(shareRideText: String) {
        screen.shareText(shareRideText)
    }
}
