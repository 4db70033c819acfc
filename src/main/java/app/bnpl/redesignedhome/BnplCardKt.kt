/*
 * Renders a fixed-height BNPL payment card, capped at 440 dp wide, that tilts with the device. A
 * remembered RotationSensor is started in a DisposableEffect, and the effect returns a
 * PresenterDisposable so the sensor is released later. The sensor's rotationFlow becomes Compose
 * state that PaymentCard reads through a lambda.
 */
package app.bnpl.redesignedhome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp

import app.paymentcard.PaymentCard
import app.paymentcard.PaymentCardUiModel
import app.paymentcard.Rotation
import app.paymentcard.RotationSensor

import app.theme2.GalrotixTheme

import designsystem.carousel.PAYMENT_CARD_HEIGHT

// BNPL payment card whose tilt follows the device rotation sensor.
@Composable
fun BnplCard(balanceValue: Long? = null, subtitle: String? = null, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember keeps one sensor across recompositions, so the effect keyed on it is not restarted
    // on each recomposition.
    val sensor = remember { RotationSensor(context) }
    val isPreview = LocalInspectionMode.current
    // The sensor is not started in inspection mode, but is always disposed.
    DisposableEffect(sensor) {
        if (!isPreview) sensor.start()
        PresenterDisposable(sensor)
    }
    // Rotation.INITIAL is shown until the flow emits, which includes preview, where the sensor is
    // never started.
    val rotation by sensor.rotationFlow.collectAsState(initial = Rotation.INITIAL)
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = GalrotixTheme.paddings.padding16,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // For example, a 600 dp slot gives a 440 dp card and a 360 dp slot a 360 dp card.
        val cardWidth = maxWidth.coerceAtMost(440.dp)
        Box(
            modifier = Modifier
                .padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                )
                .size(width = cardWidth, height = PAYMENT_CARD_HEIGHT),
        ) {
            // The model is rebuilt only when balanceValue changes, and subtitle is passed
            // separately, so changing it does not rebuild the model.
            val cardUiModel = remember(balanceValue) { PaymentCardUiModel.Bnpl(balanceValue, false) }
            // The rotation state is read only inside the provider lambda, so sensor updates reach
            // PaymentCard without BnplCard itself reading the new value.
            PaymentCard(
                icon = cardUiModel.icon(),
                title = cardUiModel.title(),
                iconUrl = subtitle,
                balance = cardUiModel.balance(),
                background = cardUiModel.background(),
                deviceRotationProvider = { rotation },
                modifier = Modifier.fillMaxSize(),
                button = null,
            )
        }
    }
}
