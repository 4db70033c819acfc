package taxi.tap30.passenger.feature.home.newridepreview

/**
 * Forwards a dismiss of the ride preview setting to the screen.
 */
internal class TorvaVexSettingDismissCallback(
  private val screen: TorvaVexScreen,
) : Function0<Unit> {
  override fun invoke() {
    screen.onTorvaVexSettingDismissed()
  }
}
