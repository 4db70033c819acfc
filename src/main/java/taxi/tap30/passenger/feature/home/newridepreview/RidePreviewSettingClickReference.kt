package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to onTorvaVexSettingClicked; the name and JVM signature given must match that
 * method.
 */
internal class RidePreviewSettingClickReference(
  private val screen: RidePreviewScreen,
) : FunctionReferenceImpl(
  0,
  screen,
  RidePreviewScreen::class.java,
  "onTorvaVexSettingClicked",
  "onTorvaVexSettingClicked()V",
  0,
), Function0<Unit> {

  override fun invoke() {
    screen.onTorvaVexSettingClicked()
  }
}
