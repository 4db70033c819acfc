package safety.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import extension.testTag
import app.resource.Failure
import app.safety.onboarding2.SafetyProgressRow
import safetyonboarding.SafetyOnboardingProgressUiModel
import taxi.tap30.passenger.safety.R
import app.theme2.GalrotixTheme

/**
 * Holding each lambda in an object gives one instance per lambda. Passing them as parameters
 * therefore never changes their identity.
 */
internal object SafetyOnboardingSingletons {
    val safetyImageLambda = @Composable {
        Image(
            painter = painterResource(R.drawable.img_safety_car),
            modifier = Modifier
                .fillMaxWidth()
                .padding(GalrotixTheme.paddings.padding16)
                .clip(GalrotixTheme.shapes.round12)
                .testTag("SafetyCenterImage"),
            contentScale = ContentScale.FillWidth,
            contentDescription = null
        )
    }

    // The second lambda argument is passed first to the row.
    val progressRowLambda = @Composable { current: Int?, total: Int? ->
        SafetyProgressRow(
            total,
            current
        )
    }

    /**
     * Fixed sample state with an error and progress at 2 of 8. Every callback is a no-op, so
     * clicks and text input change nothing on screen.
     */
    val screenLambda: @Composable ColumnScope.() -> Unit = {
        val state = remember {
            // remember keeps this state across recompositions. Nothing here ever writes to it.
            mutableStateOf(
                SafetyOnboardingState(
                    error = Failure(
                        exception = Exception(""),
                        userMessage = "مشکلی پیش آمد"
                    ),
                    progress = SafetyOnboardingProgressUiModel(
                        current = 2,
                        total = 8
                    )
                )
            )
        }
        SafetyOnboardingScreen(
            state = state.value,
            boomImproveEnable = true,
            onPrimaryClick = {},
            onSecondaryClick = {},
            onDismiss = {},
            onTextChanged = {}
        )
    }
}
