package app.smartcommute.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.smartcommute.LocationPin
import app.smartcommuteui.SmartCommuteUiModel
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Holds one fixed composable that renders SmartCommute with hard-coded sample data. It is stored
 * in a singleton field, so every access reuses the same lambda instance.
 */
object ComposableSingletonsSmartCommute {
  @JvmField
  val lambda1: @Composable() (ColumnScope.() -> Unit) =
      @Composable {
        // Fills the available space with the theme surface background, so the card shows against
        // the screen's own background colour.
        Column(
            modifier =
                Modifier.fillMaxSize().background(color = GalrotixTheme.colors.surface.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              // Countdown, cancel and confirm are empty lambdas, so they do nothing here. Both
              // pins share longitude 51.376045 and differ by 0.000804 degrees of latitude (35.788
              // − 35.787196).
              SmartCommute(
                  smartCommuteState = SmartCommuteViewModel.State(),
                  smartCommuteUiModel =
                      SmartCommuteUiModel(
                          title = StringResource.TextStringResource("باهمسغر"),
                          moduleImage = null,
                          description =
                              StringResource.TextStringResource(
                                  text = "برات یه همسفر پیدا کردیم"),
                          privacyText =
                              StringResource.TextStringResource("اگه آماده حرکت هستی باشی همسفر شو"),
                          arriveTime = StringResource.TextStringResource("زمان رسیدن: 10:17"),
                          price = 78,
                          originalPrice = 100,
                          priceUnit = "هزار",
                          discount = 5,
                          location =
                              LocationPin(
                                  coordinates = Coordinates(35.788, 51.376045), name = "محل کار"),
                          destinationPins =
                              listOf(
                                  LocationPin(
                                      coordinates = Coordinates(35.787196, 51.376045),
                                      name = "خانه")),
                          smartCommutePolyLine = "WAIT_AND_SHARE",
                          counterText = null,
                          disclaimerStringResource = StringResource.TextStringResource("")),
                  startCountDown = {},
                  onClickCancel = {},
                  onClickConfirm = {})
            }
      }
}
