package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

/**
 * Forwards the settings click to the screen, so it can be passed wherever a plain () -> Unit is
 * expected.
 */
internal class RidePreviewSettingClickHandler(
    private val receiver: RidePreviewScreen
) : Function0<Unit> {

    override fun invoke() {
        receiver.onTorvaVexSettingClicked()
    }
}
