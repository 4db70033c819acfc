package taxi.tap30.passenger.feature.home.newridepreview

/**
 * Forwards a dismiss of the ride preview setting to the screen.
 */
internal class RidePreviewSettingDismissCallback(
  private val screen: RidePreviewScreen,
) : Function0<Unit> {
  override fun invoke() {
    screen.onRidePreviewSettingDismissed()
  }
}
